package com.melvaria.common

import com.melvaria.base.android.BaseApplication

/** The common setup of the app over BaseApplication (globals and activity tracking). */
open class CommonApp : BaseApplication()
