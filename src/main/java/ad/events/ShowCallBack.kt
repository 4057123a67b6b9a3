package ad.events

/** Handed to AdInterstitialManager by the screens that show an interstitial; it calls no member. */
interface ShowCallBack
