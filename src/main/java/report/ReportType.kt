package report

/** The report kinds (Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck). */
typealias ReportType = com.facebook.internal.instrument.InstrumentData.Type
