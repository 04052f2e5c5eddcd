package co.belvirex.app.main.utils.enums

/**
 * How the main toolbar looks for a fragment: the dashboard shows logo and cart, the account shows
 * its title and logout, every other fragment its title.
 */
enum class FragmentType {
    DASHBOARD,
    DEFAULT,
    ACCOUNT
}
