package co.belvirex.app.favorite;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int wishlist_share=0x75010000;

    private drawable() {}
  }

  public static final class id {
    public static final int fragment_container_view=0x75020000;

    public static final int placeholder=0x75020001;

    public static final int progressIndicator=0x75020002;

    public static final int recyclerView=0x75020003;

    public static final int toolbar=0x75020004;

    private id() {}
  }

  public static final class layout {
    public static final int activity_favorite=0x75030000;

    public static final int fragment_favorite=0x75030001;

    public static final int header_favorite=0x75030002;

    private layout() {}
  }
}
