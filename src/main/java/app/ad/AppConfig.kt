package app.ad

import com.evlero.common.model.AppInfoBean

/** The backend's app info (app/info): the model class AppInfoBean. */
typealias AppConfig = AppInfoBean
