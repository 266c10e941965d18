package dbtasks

/** The account and user-parameter writes (kinds 3, 9) are task.DaoTask. */
typealias DaoTask = task.DaoTask
