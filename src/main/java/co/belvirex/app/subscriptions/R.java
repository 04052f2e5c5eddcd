package co.belvirex.app.subscriptions;

@SuppressWarnings("unused")
public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_rounded_gray = 1862336512;
        public static final int ic_active_subscription = 1862336513;
        public static final int ic_add = 1862336514;
        public static final int ic_arrow_down = 1862336515;
        public static final int ic_checkmark_blue = 1862336516;
        public static final int ic_checkmark_empty = 1862336517;
        public static final int ic_paused_subscription = 1862336518;
        public static final int ic_subscription_gray = 1862336519;
        public static final int ic_subscription_paused = 1862336520;
        private drawable() {}
    }

    public static final class id {
        public static final int addNewAddressButton = 1862402048;
        public static final int addressLabel = 1862402049;
        public static final int billingLayout = 1862402050;
        public static final int deactivateSubscription = 1862402051;
        public static final int editAddress = 1862402052;
        public static final int editAddressButton = 1862402053;
        public static final int editFrequency = 1862402054;
        public static final int emptySubscriptionsLayout = 1862402055;
        public static final int frequency = 1862402056;
        public static final int frequencyCard = 1862402057;
        public static final int frequencyLabel = 1862402058;
        public static final int headerBackground = 1862402059;
        public static final int headerCard = 1862402060;
        public static final int headerIcon = 1862402061;
        public static final int headerLabel = 1862402062;
        public static final int image = 1862402063;
        public static final int imageCard = 1862402064;
        public static final int infoLayout = 1862402065;
        public static final int itemName = 1862402066;
        public static final int nameLabel = 1862402067;
        public static final int nextBilling = 1862402068;
        public static final int nextBillingLabel = 1862402069;
        public static final int nextBillingLayout = 1862402070;
        public static final int parentLayout = 1862402071;
        public static final int priceLabel = 1862402072;
        public static final int progressIndicator = 1862402073;
        public static final int quantityArrow = 1862402074;
        public static final int quantityLabel = 1862402075;
        public static final int quantityLayout = 1862402076;
        public static final int reactivateButton = 1862402077;
        public static final int recyclerView = 1862402078;
        public static final int saveButton = 1862402079;
        public static final int saveButtonCard = 1862402080;
        public static final int selectionStatusIcon = 1862402081;
        public static final int shippingAddressLabel = 1862402082;
        public static final int shippingAddressLayout = 1862402083;
        public static final int shippingLabel = 1862402084;
        public static final int skipNextCharge = 1862402085;
        public static final int skippedOrderLabel = 1862402086;
        public static final int startShoppingButton = 1862402087;
        public static final int subscriptionDetails = 1862402088;
        public static final int subscriptionPausedLayout = 1862402089;
        public static final int subscriptionPrice = 1862402090;
        public static final int swipeRefresh = 1862402091;
        public static final int toolbar = 1862402092;
        public static final int unskipNextCharge = 1862402093;
        private id() {}
    }

    public static final class layout {
        public static final int activity_addresses = 1862467584;
        public static final int activity_subscription_details = 1862467585;
        public static final int activity_subscriptions = 1862467586;
        public static final int item_address = 1862467587;
        public static final int item_subscription = 1862467588;
        public static final int item_subscriptions_header = 1862467589;
        private layout() {}
    }

    public static final class menu {
        public static final int subscription_details_menu = 1862533120;
        private menu() {}
    }
}
