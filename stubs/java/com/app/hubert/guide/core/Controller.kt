// Stand-in for NewbieGuide (com.app.hubert.guide): the guide controller handed to listeners.
package com.app.hubert.guide.core

/** Handle of a shown guide; the app receives it in OnGuideChangedListener and uses nothing on it. */
class Controller
