package co.belvirex.app.loyalty.models

data class WayToEarn(val title: String, val description: String?)
