package adevents

/** Handed to MedInterstitialShow.init for one interstitial; it calls no member. */
interface AdCallback
