package co.belvirex.app.loyalty;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int cycle_resize = 1828782080;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int circle_gray = 1828847616;
        public static final int ic_ashare = 1828847617;
        public static final int ic_award_dark = 1828847618;
        public static final int ic_info = 1828847619;
        public static final int ic_lock = 1828847620;
        public static final int ic_trophy = 1828847621;
        public static final int round_corners_progress_bar = 1828847622;
        public static final int rounded_stroke_very_light_pink_two = 1828847623;
        public static final int rounded_stroke_very_light_pink_two_ripple = 1828847624;
        public static final int selector_light_grey_blue = 1828847625;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appliedDiscountBannerLayout = 1828913152;
        public static final int appliedRewardTextView = 1828913153;
        public static final int applyRewardButton = 1828913154;
        public static final int balanceSectionContainer = 1828913155;
        public static final int balanceTextView = 1828913156;
        public static final int balanceView = 1828913157;
        public static final int cardImageView = 1828913158;
        public static final int chooseReward = 1828913159;
        public static final int contentLayout = 1828913160;
        public static final int descriptionTextView = 1828913161;
        public static final int dividerView = 1828913162;
        public static final int dotLayout = 1828913163;
        public static final int dotView = 1828913164;
        public static final int dotViewBackground = 1828913165;
        public static final int edit_name = 1828913166;
        public static final int emptyStateView = 1828913167;
        public static final int expandActionTextView = 1828913168;
        public static final int imageView = 1828913169;
        public static final int lockImageView = 1828913170;
        public static final int maxProgressTextView = 1828913171;
        public static final int progressBar = 1828913172;
        public static final int progressIndicator = 1828913173;
        public static final int progressLayout = 1828913174;
        public static final int progressTextView = 1828913175;
        public static final int purchasableRewardsRecyclerView = 1828913176;
        public static final int recyclerView = 1828913177;
        public static final int rewardNameTextView = 1828913178;
        public static final int rewardsInfo = 1828913179;
        public static final int rootLayout = 1828913180;
        public static final int settingUpTextView = 1828913181;
        public static final int shareButton = 1828913182;
        public static final int shareWithFriendsView = 1828913183;
        public static final int swipeRefresh = 1828913184;
        public static final int tierLevelTextView = 1828913185;
        public static final int tierNameTextView = 1828913186;
        public static final int tierTextView = 1828913187;
        public static final int titleTextView = 1828913188;
        public static final int toolbar = 1828913189;
        public static final int unclaimedRewardsLayout = 1828913190;
        public static final int unclaimedRewardsRecyclerView = 1828913191;
        public static final int waysToEarnExtraView = 1828913192;
        public static final int yourBalanceTextView = 1828913193;

        private id() {
        }
    }

    public static final class layout {
        public static final int action_view_rewards_balance = 1828978688;
        public static final int activity_my_rewards = 1828978689;
        public static final int dialog_fragment_my_rewards = 1828978690;
        public static final int item_purchasable_reward = 1828978691;
        public static final int item_unclaimed_reward = 1828978692;
        public static final int item_way_to_earn_extra = 1828978693;
        public static final int view_loyalty_balance = 1828978694;
        public static final int view_loyalty_smile_balance = 1828978695;
        public static final int view_loyalty_swell_balance = 1828978696;
        public static final int view_share_with_friends = 1828978697;
        public static final int view_ways_to_earn_extra = 1828978698;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_my_reward_dialog = 1829044224;
        public static final int menu_my_rewards = 1829044225;

        private menu() {
        }
    }
}
