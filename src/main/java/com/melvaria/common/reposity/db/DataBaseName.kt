package com.melvaria.common.reposity.db

/** The file name of the Room database MelvaRiaDB (in the app's databases folder). */
const val DATA_BASE_NAME = "melvaria_db"
