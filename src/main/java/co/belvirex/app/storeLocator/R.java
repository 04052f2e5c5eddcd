package co.belvirex.app.storeLocator;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static final int ic_map_marker = 1946222592;
        public static final int ic_marker_urban_planet = 1946222593;
        public static final int ic_not_seen = 1946222594;
        public static final int ic_store_store_locator = 1946222595;
    }
    public static final class id {
        private id() {}
        public static final int address = 1946288128;
        public static final int container = 1946288129;
        public static final int favoriteButton = 1946288130;
        public static final int fragmentMapContainer = 1946288131;
        public static final int info1Label = 1946288132;
        public static final int info2Label = 1946288133;
        public static final int info3Label = 1946288134;
        public static final int markerImageView = 1946288135;
        public static final int name = 1946288136;
        public static final int nameLabel = 1946288137;
        public static final int noResultsDescriptionLabel = 1946288138;
        public static final int noResultsLabel = 1946288139;
        public static final int notSeenIcon = 1946288140;
        public static final int phoneNumberLabel = 1946288141;
        public static final int pickUpButton = 1946288142;
        public static final int recyclerView = 1946288143;
        public static final int searchEditText = 1946288144;
        public static final int searchIcon = 1946288145;
        public static final int selectedMarker = 1946288146;
        public static final int storeHoursLabel = 1946288147;
        public static final int tabLayout = 1946288148;
        public static final int temporarilyClosedLabel = 1946288149;
        public static final int toolbar = 1946288150;
        public static final int viewEmptyState = 1946288151;
        public static final int viewPager = 1946288152;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_store_locator = 1946353664;
        public static final int fragment_store_locator = 1946353665;
        public static final int fragment_store_locator_list = 1946353666;
        public static final int fragment_store_locator_map = 1946353667;
        public static final int item_map_info_window = 1946353668;
        public static final int item_store = 1946353669;
        public static final int view_empty_state_store_locator_list = 1946353670;
    }
}
