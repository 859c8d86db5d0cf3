package banner

/** The stack's banner that asks a free member to upgrade to connect. */
class ConnectBanner

/** The stack's banner that asks a free member to upgrade to accept. */
class UpgradeBanner
