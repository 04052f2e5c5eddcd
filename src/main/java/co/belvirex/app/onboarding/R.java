package co.belvirex.app.onboarding;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int background_white_border_button = 0x71010000;

    private drawable() {}
  }

  public static final class id {
    public static final int createAccountButton = 0x71020000;

    public static final int imageView = 0x71020001;

    public static final int loginButton = 0x71020002;

    public static final int progressIndicator = 0x71020003;

    public static final int skipLabel = 0x71020004;

    private id() {}
  }

  public static final class layout {
    public static final int activity_onboarding = 0x71030000;

    private layout() {}
  }

  public static final class style {
    public static final int OnboardingButtonStyle = 0x71040000;

    private style() {}
  }
}
