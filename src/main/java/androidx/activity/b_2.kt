/*
 * Runs one of many small, unrelated jobs on whichever thread executes it. The integer c selects
 * the job, and the stored object q is cast to the type that job expects, so a wrong pairing of q
 * and c surfaces as a ClassCastException at run time. Several branches wrap their work in
 * CrashShield: they skip the work when the owning class is disabled and hand any throwable to
 * CrashShield instead of letting it escape run. Other branches touch shared static state, such as
 * the conversions event queue, the app indexing flags and the disk cache lock, so their effects
 * outlast the call.
 */
package androidx.activity

import actions.DeferredAction
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import builders.ProcessLock
import com.airbnb.lottie.c0_2
import com.android.billingclient.api.g_2
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2
import com.melvaria.android.databinding.DialogFragmentVoiceSettingBinding
import com.melvaria.base.R
import com.melvaria.history.databinding.FragmentHistoryAudioBinding
import companions.SdkCompanion
import conversions.ConversionsMappings
import conversions.ConversionsRequestQueue
import conversions.CustomEventParameter
import conversions.DataField
import conversions.DestinationSection
import conversions.EventCategory
import conversions.RequestCallback
import conversions.TopLevelParameter
import crashshield.CrashShield
import device.DeviceUtils
import events.EventQueue
import events.FlushReason
import events.PendingEventTask
import executors.SerialExecutor
import app.history.ui.HistoryAudioFragment
import indexing.AppIndexingManager
import indexing.SessionTask
import installations.InstallationsService
import installations.RegistrationRunnable
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicBoolean
import json.JsonArray
import json.JsonException
import json.JsonObject
import kotlin.math.max
import kotlin.math.min
import localelist.LocaleListWrapper
import localelist.PlatformLocaleList
import persistence.EntryStatus
import platform.PlatformVersions
import recreation.ActivityRecreatorSupport
import recreation.RecreationCallbacks
import refresh.RefreshHost
import scheduling.ScheduledDispatch
import sdk.ApiRequest
import sdk.LogCategory
import sdk.RequestMethod
import sdk.SdkState
import sensitivity.SensitiveViews
import suggestions.ViewObserver
import suggestions.ViewTraversal
import support.AvailabilityCheck
import support.AvailabilityChecks
import support.CacheFileFilters
import support.DiskCache
import support.JsonConversions
import support.QueuedWork
import support.TimedFile
import tasks.ShieldedTask
import voicesetting.VoiceSettingDialogFragment
import voicesetting.VoiceSettingPanelFragment
import work.ScheduledWork

// Shared runnable: the id in c selects which body runs against the target in q.
final class b_2(@JvmField val q: Any, @JvmField val c: Int) : Runnable {
	/**
	 * Dispatches on c. Any id without its own branch, such as 4, 20 or anything above 26, falls
	 * into the final else branch and is treated as a HistoryAudioFragment target.
	 */
	override fun run() {
		when (c) {
			0 -> (q as ComponentActivity).invalidateOptionsMenu()
			1 -> k_2.b(q as k_2)
			2 -> (q as p_2).b()
			// On API 33 and above, enables the appcompat locale metadata service component. If the
			// system locale service holds no locales, the stored locales are copied into it first.
			// On older releases only the flag at the end is set.
			3 -> {
				val q = this.q as Context
				if (Build.VERSION.SDK_INT >= 33) {
					val component = ComponentName(q, "androidx.appcompat.app.AppLocalesMetadataHolderService")
					val pm = q.packageManager
					// The enabled state of the component acts as a marker: once it is enabled,
					// this whole block is skipped on later runs.
					if (pm.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
						// Chooses the locale source. When the locale manager is supported, the
						// locales come from the first live tracked entry; otherwise the static
						// value q_2.r is used, or EMPTY when that is null.
						val savedLocales: LocaleListWrapper = if (PlatformVersions.supportsLocaleManager()) {
							var localeManager: Any? = null
							// Walks the weak references in q_2.v, skipping cleared ones, and takes
							// the locale service from the first entry whose z is non-null; if none
							// qualifies, the result is EMPTY.
							for (ref in androidx.appcompat.app.q_2.v) {
								val r = (ref as WeakReference<*>).get() ?: continue
								val ctx = (r as androidx.appcompat.app.h0_2).z
								if (ctx != null) {
									localeManager = ctx.getSystemService("locale")
									break
								}
							}
							if (localeManager != null)
								LocaleListWrapper(PlatformLocaleList(androidx.appcompat.app.p_2.a(localeManager)))
							else
								LocaleListWrapper.EMPTY
						} else {
							androidx.appcompat.app.q_2.r ?: LocaleListWrapper.EMPTY
						}
						// Only an empty result triggers the copy. For example, a list that already
						// holds one locale leaves the system setting untouched.
						if (savedLocales.locales.isEmpty()) {
							// The value from d_2.y(q) goes through o_2.a and is passed to p_2.b
							// with the locale service. When that service is null nothing is
							// written, but the component is still enabled below.
							val sdkDefault = com.bumptech.glide.d_2.y(q)
							val localeManager = q.getSystemService("locale")
							if (localeManager != null)
								androidx.appcompat.app.p_2.b(localeManager, androidx.appcompat.app.o_2.a(sdkDefault))
						}
						// DONT_KILL_APP keeps the running process alive while the component state
						// changes.
						pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
					}
				}
				// Set on every path through this branch, including SDK levels below 33 and a
				// component that was already enabled.
				androidx.appcompat.app.q_2.u = true
			}
			// Recreates the activity unless it is finishing. From API 28 the platform recreate is
			// called directly; below that, a reflective path through ActivityRecreatorSupport is
			// tried first.
			5 -> {
				val q = this.q as Activity
				if (!q.isFinishing) {
					val sdkInt = Build.VERSION.SDK_INT
					if (sdkInt >= 28) {
						q.recreate()
					} else {
						// On API 26/27 the activity is relaunched through its activity thread directly
						val isApi26Or27 = sdkInt == 26 || sdkInt == 27
						val relaunchMethod = ActivityRecreatorSupport.relaunchActivityMethod
						var recreated = false
						// The reflective path needs a stop method on every version, and on API 26
						// or 27 it also needs the relaunch method. For example, API 27 with
						// relaunchMethod null skips straight to the plain recreate at the end.
						if ((!isApi26Or27 || relaunchMethod != null) &&
							(ActivityRecreatorSupport.performStopMethod != null || ActivityRecreatorSupport.performStopLegacyMethod != null)
						) {
							try {
								// Both the activity token and its activity thread must be
								// readable; a null from either leaves recreated false, so the
								// fallback below runs.
								val token = ActivityRecreatorSupport.tokenField.get(q)
								if (token != null) {
									val activityThread = ActivityRecreatorSupport.activityThreadField.get(q)
									if (activityThread != null) {
										val application = q.application
										val callbacks = RecreationCallbacks(q)
										// The callbacks are registered and a j_2 task carrying
										// them and the token is posted before recreating. A second
										// j_2 task with the application and callbacks is posted in
										// finally, so it is queued whether the recreate call
										// returns or throws.
										application.registerActivityLifecycleCallbacks(callbacks)
										val handler = ActivityRecreatorSupport.mainHandler
										handler.post(androidx.appcompat.widget.j_2(callbacks, token, 3))
										try {
											if (!isApi26Or27) {
												q.recreate()
											} else {
												// On API 26/27 the relaunch method is invoked
												// reflectively on the activity thread, with the
												// token and nulls, 0 and false for the remaining
												// arguments, instead of calling recreate.
												relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
											}
										} finally {
											handler.post(androidx.appcompat.widget.j_2(application, callbacks, 4))
										}
										// Reached only when the recreate or relaunch call returned
										// normally. Any throwable is swallowed by the outer catch
										// and leaves the flag false.
										recreated = true
									}
								}
							} catch (th: Throwable) {
							}
						}
						// Fallback for a missing reflection method, a null token or thread, and
						// any throwable from the reflective path.
						if (!recreated) {
							q.recreate()
						}
					}
				}
			}
			// The flag reset and the dispatch both run under the target's own monitor, so no other
			// block synchronized on it can run between them.
			6 -> {
				(q as ScheduledDispatch).apply {
					synchronized(this) {
						scheduled = false
						dispatcher.dispatch()
					}
				}
			}
			7 -> {
				(q as c0_2<Any?>).apply {
					// Returns early when d is null. Otherwise a non-null a is sent to every
					// listener in a copy of a, and a null a hands b to c.
					val result = d ?: return
					val value = result.a
					if (value != null) {
						synchronized(this) {
							// Iterating over a copy lets a listener change the original collection
							// from inside onResult without breaking the loop.
							ArrayList(a).forEach {
								it.onResult(value)
							}
						}
					} else {
						c(result.b)
					}
				}
			}
			// Flushes the event queue with the given reason unless CrashShield has disabled
			// EventQueue; any throwable goes to CrashShield rather than out of run.
			8 -> {
				val q = this.q as FlushReason
				if (!CrashShield.isDisabled(EventQueue::class.java)) {
					try {
						EventQueue.flush(q)
					} catch (th: Throwable) {
						CrashShield.handleThrowable(EventQueue::class.java, th)
					}
				}
			}
			// Turns one request's parameters into conversions events and appends them to the
			// shared queue. It then posts at most ten queued events as one JSON body to the
			// endpoint built from the stored credentials.
			9 -> {
				(q as ApiRequest).apply {
					val pathComponents: List<String>? = path?.split("/")
					val severity: LogCategory = LogCategory.DEVELOPER_ERRORS
					// The path must split into exactly two parts. For example, "123/activities"
					// passes, while "activities" or a null path logs the request and stops.
					if (pathComponents == null || pathComponents.size != 2) {
						SdkCompanion.logFormat(severity, "CAPITransformerWebRequests", "\n GraphPathComponents Error when logging: \n%s", this)
						return
					}
					// Missing credentials are thrown and caught locally, so this check ends the
					// same way as the path check: logged, with nothing queued or sent.
					val endpoint: String = try {
						val creds = ConversionsRequestQueue.credentials
							?: throw UninitializedPropertyAccessException("lateinit property credentials has not been initialized")
						creds.endpointBase + "/capi/" + creds.datasetId + "/events"
					} catch (e: UninitializedPropertyAccessException) {
						SdkCompanion.logFormat(severity, "CAPITransformerWebRequests", "\n Credentials not initialized Error when logging: \n%s", e)
						return
					}
					// events stays null when parameters is null, when the event is neither an
					// install nor a custom-events call, or when that category produced nothing to
					// send.
					val events: List<Map<String, Any>>? = parameters?.let { graphRequestData ->
						val graphRequestHashPairs = mutableMapOf<String, Any>()
						graphRequestHashPairs.putAll(JsonConversions.toMap(graphRequestData))
						// payload must be non-null here. It is stored under custom_events and
						// overrides any parameter of that name.
						graphRequestHashPairs["custom_events"] = payload!!
						// Builds a "key : value" listing of the merged map for the log only; it
						// has no effect on the events.
						val graphRequestData = StringBuilder()
						graphRequestHashPairs.keys.forEach { key ->
							graphRequestData.append(key).append(" : ").append(graphRequestHashPairs[key]).append(System.getProperty("line.separator"))
						}
						SdkCompanion.logFormat(LogCategory.APP_EVENTS, "CAPITransformerWebRequests", "\nGraph Request data: \n\n%s \n\n", graphRequestData)
						val userDataHashParams = mutableMapOf<String, Any>()
						val appDataHashParams = mutableMapOf<String, Any>()
						val customData = mutableListOf<Map<String, Any>>()
						val unmappedData = mutableMapOf<String, Any>()
						// The event entry must be a String; the cast throws if it is missing or of
						// another type.
						val rawEventName = graphRequestHashPairs["event"] as String
						// Only MOBILE_APP_INSTALL and CUSTOM_APP_EVENTS are mapped. Any other name
						// becomes OTHER, which skips both the extraction loop and event building.
						val CustomDataType = if (rawEventName == "MOBILE_APP_INSTALL") {
							EventCategory.MOBILE_APP_INSTALL
						} else if (rawEventName == "CUSTOM_APP_EVENTS") {
							EventCategory.CUSTOM
						} else {
							EventCategory.OTHER
						}

						if (CustomDataType != EventCategory.OTHER) {
							for ((key, value) in graphRequestHashPairs) {
								// Extract user and app data from top level parameters
								val BaseEnum = TopLevelParameter.values().firstOrNull { it.rawValue == key }
								if (BaseEnum != null) {
									val AppEventSection = ConversionsMappings.topLevelSections[BaseEnum]
									val Destination = AppEventSection?.destination
									if (Destination != null) {
										// Ordinal 0 goes to user data, ordinal 1 to app data
										when (Destination.ordinal) {
											// USER_DATA holds a JSON object string whose fields
											// are merged into the user data. A parse failure is
											// only logged, so the event still goes out without
											// them.
											0 -> if (BaseEnum == TopLevelParameter.USER_DATA) {
												try {
													userDataHashParams.putAll(JsonConversions.toMap(JsonObject(value as String)))
												} catch (e: JsonException) {
													SdkCompanion.logFormat(
														LogCategory.APP_EVENTS,
														"AppEventsConversionsAPITransformer",
														"\n transformEvents JSONException: \n%s\n%s",
														value,
														e
													)
												}
											} else {
												// Other user-data parameters are stored under the
												// key a_2.a returns for the field id; an id of 0
												// drops the value.
												val Processor = ConversionsMappings.topLevelSections[BaseEnum]
												Processor?.let {
													if (it.fieldId != 0) {
														userDataHashParams[kotlin.reflect.jvm.internal.impl.builtins.a_2.a(it.fieldId)] = value
													}
												}
											}

											// App-data parameters follow the same field-id rule
											// but land in appDataHashParams. Destinations with
											// other ordinals are ignored.
											1 -> {
												val Processor = ConversionsMappings.topLevelSections[BaseEnum]
												Processor?.let {
													if (it.fieldId != 0) {
														appDataHashParams[kotlin.reflect.jvm.internal.impl.builtins.a_2.a(it.fieldId)] = value
													}
												}
											}
										}
									}
								} else {
									// Extract event custom event data
									val isLegacyCustomEvent = key == "custom_events"
									val isCustomEventJson = value is String
									// The custom list is parsed only for a CUSTOM event whose
									// custom_events value is a String. Otherwise the key is kept
									// in unmappedData only when it names a DataField.
									if (CustomDataType != EventCategory.CUSTOM || !isLegacyCustomEvent || !isCustomEventJson) {
										val dataField = DataField.values().firstOrNull { it.rawValue == key }
										if (dataField != null) {
											unmappedData[key] = value
										}
									} else {
										val customDataListMap = mutableListOf<Map<String, Any>>()
										val parentList = value as String
										var parseFailed = false
										try {
											// Each array element is parsed as its own JSON object.
											// A single bad element is logged and marks the whole
											// list as failed.
											for (item in JsonConversions.toStringList(JsonArray(parentList))) {
												customDataListMap.add(JsonConversions.toMap(JsonObject(item)))
											}
										} catch (e: JsonException) {
											SdkCompanion.logFormat(
												LogCategory.APP_EVENTS,
												"AppEventsConversionsAPITransformer",
												"\n transformEvents JSONException: \n%s\n%s",
												parentList,
												e
											)
											parseFailed = true
										}
										// A failed or empty parse yields null, so no custom data
										// is added and a CUSTOM event then produces no events.
										val processedCustomData: MutableList<Map<String, Any>>? =
											if (parseFailed || customDataListMap.isEmpty()) null else mutableListOf()
										processedCustomData?.apply {
											customDataListMap.forEach {
												val extractedCustomData: MutableMap<String, Any> = mutableMapOf()
												val curCustomData: MutableMap<String, Any> = mutableMapOf()
												// Each key is matched to a CustomEventParameter that
												// has a mapping; unmatched keys are dropped.
												it.keys.forEach { customDataKey ->
													val dataKey = CustomEventParameter.values().find { it.rawValue == customDataKey }
													val dataValue = ConversionsMappings.customEventFields[dataKey]
													if (dataKey != null && dataValue != null) {
														val JSONKey = dataValue.target.jsonKey
														val Destination = dataValue.destination

														// Fields without a destination are top-level. The
														// event name is translated when it is a standard
														// name, the event time is normalized, and any other
														// such field is ignored.
														if (Destination == null) {
															try {
																when {
																	dataKey == CustomEventParameter.EVENT_NAME && it[customDataKey] as String? != null -> {
																		var eventName = it[customDataKey] as String
																		if (ConversionsMappings.standardEventNames.containsKey(eventName)) {
																			// A standard name maps to its capiName, or to an
																			// empty string when that value is null. A name
																			// absent from standardEventNames is kept as it is.
																			eventName = ConversionsMappings.standardEventNames[eventName]?.capiName ?: ""
																		}
																		curCustomData[JSONKey] = eventName
																	}

																	// The Int? cast throws ClassCastException for a time
																	// of another type; the catch below logs it and the
																	// field is skipped.
																	dataKey == CustomEventParameter.EVENT_TIME && it[customDataKey] as Int? != null -> {
																		curCustomData[JSONKey] = ConversionsMappings.normalizeValue(it[customDataKey]!!, customDataKey)!!
																	}

																	else -> {}
																}
															} catch (e: ClassCastException) {
																SdkCompanion.logFormat(
																	LogCategory.APP_EVENTS,
																	"AppEventsConversionsAPITransformer",
																	"\n transformEvents ClassCastException: \n %s ",
																	e.stackTraceToString()
																)
															}
														} else if (Destination == DestinationSection.CUSTOM_DATA) {
															// CUSTOM_DATA fields are normalized and gathered
															// into a nested custom_data map for this event.
															extractedCustomData[JSONKey] = ConversionsMappings.normalizeValue(it[customDataKey]!!, customDataKey)!!
														}
													}
												}
												if (extractedCustomData.isNotEmpty()) {
													curCustomData["custom_data"] = extractedCustomData
												}
												// Every parsed element yields one entry, even when
												// it contributed no fields.
												add(curCustomData)
											}
										}
										processedCustomData?.let { customData.addAll(it) }
									}
								}
							}
						}


						if (CustomDataType != EventCategory.OTHER) {
							val installTimestamp = graphRequestHashPairs["install_timestamp"]
							// Fields shared by every event: action_source set to app, the user and
							// app data maps, and then the unmappedData entries, which can replace
							// keys of the same name.
							val eventData = mutableMapOf(
								Pair("action_source", "app"),
								Pair("user_data", userDataHashParams),
								Pair("app_data", appDataHashParams),
							)

							eventData.putAll(unmappedData)

							when (CustomDataType) {
								// An install becomes one MobileAppInstall event timed by
								// install_timestamp; without that timestamp nothing is sent.
								EventCategory.MOBILE_APP_INSTALL ->
									if (installTimestamp != null) {
										mapOf<String, Any>().toMutableMap().apply {
											putAll(eventData)
											this["event_name"] = "MobileAppInstall"
											this["event_time"] = installTimestamp
										}.let { listOf(it) }
									} else
										null

								EventCategory.CUSTOM ->
									if (customData.isNotEmpty())
										// Each custom entry is laid over a copy of the shared
										// fields, so its own keys win. For example, two entries
										// give two events carrying the same user_data.
										customData.map {
											mapOf<String, Any>().toMutableMap().apply {
												putAll(eventData)
												putAll(it)
											}
										}
									else
										null

								else -> null
							}
						} else
							null
					}
					if (events != null) {
						// New events join the shared queue before trimming, so the cap applies to
						// old and new events together.
						ConversionsRequestQueue.eventQueue().addAll(events)
						val SERVER_EVENT_MAX_CAPACITY = 1000
						val chunkSize = 10
						// Counts the overflow past 1000 events. For example, 1003 queued gives 3,
						// and the list without its first three entries is assigned to
						// queuedEvents.
						val currentCapacity = max(0, ConversionsRequestQueue.eventQueue().size - SERVER_EVENT_MAX_CAPACITY)
						if (currentCapacity > 0) {
							ConversionsRequestQueue.queuedEvents =
								ConversionsRequestQueue.eventQueue().drop(currentCapacity) as MutableList<Map<String, Any>>
						}

						// Takes up to ten events from the front and clears them from the queue
						// before sending. For example, 23 queued leaves 13 for later calls.
						val ceiling = min(ConversionsRequestQueue.eventQueue().size, chunkSize)
						val batch = ConversionsRequestQueue.eventQueue().slice(0 until ceiling)
						ConversionsRequestQueue.eventQueue().subList(0, ceiling).clear()
						val dataString = JsonArray(batch)
						// The body is a JSON object with the batch under data and the credentials'
						// access key under accessKey. The credentials are checked again here, and
						// a missing value throws.
						val requestParams = mutableMapOf<String, Any?>(
							"data" to dataString,
							"accessKey" to (ConversionsRequestQueue.credentials
								?: throw UninitializedPropertyAccessException("lateinit property credentials has not been initialized")).accessKey
						)

						val connection = JsonObject(requestParams).toString()

						val header: MutableMap<String, Any> = mapOf(Pair("Content-Type", "application/json")).toMutableMap()
						// Holds the batch being sent. It is invoked with the body and code on a
						// response, and with null and HTTP_UNAVAILABLE on an unknown host.
						val completion = RequestCallback(batch, 0)

						var urlConnection: HttpURLConnection? = null
						try {
							urlConnection = URL(endpoint).openConnection() as HttpURLConnection
							urlConnection.requestMethod = "POST"
							for ((key, value) in header) {
								urlConnection.setRequestProperty(key, value.toString())
							}

							// Evaluates to true because the method was just set to POST; doOutput
							// must be set before the output stream is opened.
							urlConnection.doOutput = urlConnection.requestMethod == "POST" || urlConnection.requestMethod == "PUT"
							// Only the connect timeout is set, to 60 seconds; reads keep the
							// connection's default.
							urlConnection.connectTimeout = 60000
							val outputStream = BufferedOutputStream(urlConnection.outputStream)
							val writeBuffer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
							writeBuffer.use {
								it.write(connection)
								it.flush()
							}
							outputStream.close()

							val response = StringBuilder()
							// The body is only read for accepted response codes
							if (ConversionsRequestQueue.successCodes.contains(urlConnection.responseCode)) {
								// For other codes the body stays empty, but the code is still
								// logged and passed to the callback.
								val reader = BufferedReader(InputStreamReader(urlConnection.inputStream, "UTF-8"))
								reader.use {
									while (true) {
										val line = it.readLine() ?: break
										response.append(line)
									}
								}
							}
							val responseBody = response.toString()
							SdkCompanion.logFormat(LogCategory.APP_EVENTS, "CAPITransformerWebRequests", "\nResponse Received: \n%s\n%s", responseBody, urlConnection.responseCode)
							completion.invoke(responseBody, urlConnection.responseCode)
						} catch (uhe: UnknownHostException) {
							// An unknown host is reported to the callback as unavailable with no
							// body. Other IOExceptions are only logged, and the callback is not
							// invoked for that batch.
							SdkCompanion.logFormat(LogCategory.APP_EVENTS, "CAPITransformerWebRequests", "Connection failed, retrying: \n%s", uhe.toString())
							completion.invoke(null, HttpURLConnection.HTTP_UNAVAILABLE)
						} catch (e: IOException) {
							SdkCompanion.logFormat(LogCategory.DEVELOPER_ERRORS, "CAPITransformerWebRequests", "Send to server failed: \n%s", e.toString())
						} finally {
							// Runs on every outcome, including a failure before the connection was
							// opened, when urlConnection is still null.
							urlConnection?.disconnect()
						}
					}
				}
			}
			// Asks the server, at the path formed from q, whether app indexing is enabled for this
			// session, and stores the answer in AppIndexingManager.
			10 -> {
				val q = this.q as String
				if (!CrashShield.isDisabled(AppIndexingManager::class.java)) {
					try {
						val params = Bundle()
						val attributionIds = SdkCompanion.attributionIdentifiers(SdkState.applicationContext())
						val extInfo = JsonArray()
						// extinfo is a JSON array in a fixed order: device model, attribution id,
						// the constant "0", the emulator flag as "1" or "0", then
						// language_country. Empty strings fill in missing values.
						extInfo.append(
							if (android.os.Build.MODEL != null)
								android.os.Build.MODEL
							else
								""
						)
						extInfo.append(attributionIds?.identifier() ?: "")
						extInfo.append("0")
						extInfo.append(if (DeviceUtils.isEmulator()) "1" else "0")
						var locale: Locale? = null
						// Any failure reading the app context locale falls back to the default
						// locale. For example, English in the US gives en_US.
						try {
							locale = SdkState.applicationContext().resources.configuration.locale
						} catch (_e: java.lang.Exception) {
						}
						if (locale == null) {
							locale = Locale.getDefault()
						}
						val language = locale!!.language + "_" + locale.country
						extInfo.append(language)
						val stringifiedInfo = extInfo.toString()
						params.putString("device_session_id", AppIndexingManager.deviceSessionId())
						params.putString("extinfo", stringifiedInfo)
						val appIndexingRequest = ApiRequest(
							null,
							String.format(
								Locale.US,
								"%s/app_indexing_session",
								q
							),
							params,
							RequestMethod.POST,
							null
						)
						// The request runs synchronously on the current thread, so this branch
						// blocks until the response arrives.
						val responseJson = appIndexingRequest.execute().jsonBody
						val bool: AtomicBoolean = AppIndexingManager.indexingEnabled
						// Indexing stays enabled only when a body is present and
						// is_app_indexing_enabled reads true. A missing body, a false value or a
						// read error all disable it.
						var hasResponse = true
						if (responseJson != null) {
							try {
								if (!responseJson.readBoolean("is_app_indexing_enabled")) {
									hasResponse = false
								}
							} catch (e: Exception) {
								hasResponse = false
							}
						} else {
							hasResponse = false
						}
						bool.set(hasResponse)
						// When disabled, the session handle is cleared; when enabled, the view
						// indexer is scheduled if one exists.
						if (!AppIndexingManager.indexingEnabled.get()) {
							AppIndexingManager.sessionHandle = null
						} else {
							val appIndexingSession = AppIndexingManager.viewIndexer
							appIndexingSession?.schedule()
						}
						// Reset only when the whole block succeeds. A throwable goes to
						// CrashShield and leaves the flag as it was.
						AppIndexingManager.isCheckingSession = false
					} catch (th2: Throwable) {
						CrashShield.handleThrowable(AppIndexingManager::class.java, th2)
					}
				}
			}
			// Runs the session task inside the same CrashShield guard, keyed on SessionTask.
			11 -> {
				val q = this.q as SessionTask
				if (!CrashShield.isDisabled(SessionTask::class.java)) {
					try {
						q.perform()
					} catch (th3: Throwable) {
						CrashShield.handleThrowable(SessionTask::class.java, th3)
					}
				}
			}
			// Scans the observed activity's view tree. Each non-sensitive view whose text is 1 to
			// 300 characters long is passed to processView together with the activity's local
			// class name.
			12 -> {
				val observer = q as ViewObserver
				if (!CrashShield.isDisabled(ViewObserver::class.java)) {
					try {
						// Exceptions are swallowed by the inner catch; only other throwables, such
						// as errors, reach CrashShield.
						try {
							// Both reads of the weak reference must give non-null results; if the
							// activity has been collected, nothing is scanned.
							val rootView = DeviceUtils.rootViewOf(observer.activityRef.get() as Activity?)
							val activity = observer.activityRef.get() as Activity?
							if (rootView != null && activity != null) {
								val viewList = ViewTraversal.collectViews(rootView)
								for (view in viewList) {
									if (SensitiveViews.isSensitive(view)) continue
									val viewText = ViewTraversal.textOf(view)
									if (viewText.isNotEmpty() && viewText.length <= 300) {
										val screenName = activity.localClassName
										SdkCompanion.processView(view, rootView, screenName)
									}
								}
							}
						} catch (_exception: java.lang.Exception) {
						}
					} catch (th4: Throwable) {
						CrashShield.handleThrowable(ViewObserver::class.java, th4)
					}
				}
			}
			13 -> QueuedWork.process(q as QueuedWork)
			14 -> {
				// Checks whether the check's target is available and delivers the boolean to its
				// callback on this thread.
				val check = q as AvailabilityCheck
				val available = AvailabilityChecks.isAvailable(check.target)
				check.callback.deliver(available)
			}
			15 -> q as PendingEventTask
			// Trims the cache directory by removing files from the head of the queue until both
			// the byte limit and the file limit hold, then wakes every waiter on trimCondition.
			16 -> {
				(q as DiskCache).apply {
					val condition = trimCondition
					val lock = cacheLock
					lock.lock()
					try {
						// Cleared under cacheLock before the scan starts; the scan itself runs
						// without holding the lock.
						isTrimPending = false
					} finally {
						lock.unlock()
					}
					try {
						val behavior = LogCategory.CACHE
						val tag = DiskCache.TAG
						SdkCompanion.logMessage(behavior, tag, "trim started")
						val pq = PriorityQueue<TimedFile>()
						// The totals count every listed cache file. A null listing leaves both at
						// zero, so nothing is deleted.
						var remainingByteCount: Long = 0
						var remainingFileCount: Long = 0
						val files = directory.listFiles(CacheFileFilters.cacheFiles)
						if (files != null) {
							for (item in files) {
								val rhs = TimedFile(item)
								pq.add(rhs)
								SdkCompanion.logMessage(behavior, tag, "  trim considering time=" + rhs.time + " name=" + item.name)
								remainingByteCount += item.length()
								remainingFileCount++
							}
						}
						// Remove the oldest files until both limits are met
						while (remainingByteCount > limits.maxBytes || remainingFileCount > limits.maxFiles) {
							// Sizes are read before delete, so the totals drop even when delete
							// fails. For example, with a limit of 3 files and 5 present, the two
							// queue heads are removed.
							val file = pq.remove().file
							SdkCompanion.logMessage(behavior, tag, "  trim removing " + file.name)
							remainingByteCount -= file.length()
							remainingFileCount--
							file.delete()
						}
					} finally {
						// signalAll runs in finally, so waiters are woken even when the trim
						// throws.
						lock.lock()
						try {
							condition.signalAll()
						} finally {
							lock.unlock()
						}
					}
				}
			}
			17 -> (q as DeviceAuthDialog).n0()
			18 -> {
				// Runs the task inside the CrashShield guard keyed on ShieldedTask.
				val q = this.q as ShieldedTask
				if (!CrashShield.isDisabled(ShieldedTask::class.java)) {
					try {
						q.execute()
					} catch (th5: Throwable) {
						CrashShield.handleThrowable(ShieldedTask::class.java, th5)
					}
				}
			}
			19 -> {
				// Wraps the work in a DeferredAction and enqueues it on the work's executor; the
				// cast requires that executor to be a SerialExecutor.
				val work = q as ScheduledWork
				val action = DeferredAction(work, 8)
				(work.executor as SerialExecutor).enqueue(action)
			}
			21 -> {
				// Clears b, then calls c(q.c) while the side sheet's drag helper still reports
				// settling. Once settling has ended, t(q.c) is called only when the sheet's h
				// equals 2.
				val q = this.q as g_2
				q.b = false
				val viewDragHelper = (q.e as SideSheetBehavior<*>).i
				if (viewDragHelper != null && viewDragHelper.continueSettling()) {
					q.c(q.c)
				} else {
					val sideSheet = q.e as SideSheetBehavior<*>
					if (sideSheet.h == 2) {
						sideSheet.t(q.c)
					}
				}
			}
			22 -> {
				(q as c_2).apply {
					t(true)
				}
			}
			23 -> {
				val q = this.q as i_2
				// Reads the popup state once and uses that single value for both t and m, so the
				// two agree.
				val isPopupShowing = q.h.isPopupShowing
				q.t(isPopupShowing)
				q.m = isPopupShowing
			}
			24 -> {
				// Reads the stored installation entry under both the static LOCK and a ProcessLock
				// from the app context, generating an id when none exists yet. It then updates the
				// cache and starts registration on the background executor.
				val q = this.q as InstallationsService
				val entry = synchronized(InstallationsService.LOCK) {
					val app = q.app
					app.ensureActive()
					val processLock = ProcessLock.acquire(app.context)
					try {
						var current = q.store.read()
						val status = current.status
						// Only NOT_GENERATED and ATTEMPT_MIGRATION entries get a new id and move
						// to UNREGISTERED; entries with other statuses are returned unchanged.
						if (status == EntryStatus.NOT_GENERATED || status == EntryStatus.ATTEMPT_MIGRATION) {
							val str = q.generateId(current)
							val store = q.store
							current = current.toBuilder().apply {
								id = str
								setStatus(EntryStatus.UNREGISTERED)
							}.build()
							store.write(current)
						}
						current
					} finally {
						// acquire may return null, so release is guarded; it runs even when
						// reading or writing throws.
						processLock?.release()
					}
				}
				// The cache update and the registration start happen outside both locks, using the
				// entry as read or written.
				q.updateCache(entry)
				q.backgroundExecutor.execute(RegistrationRunnable(q))
			}
			25 -> (q as RefreshHost).refresher.refresh()
			26 -> {
				// Builds a back stack record on the dialog's fragment manager. The record gets
				// right_in and right_out for all four animation slots, a new
				// VoiceSettingPanelFragment in the binding's container, and the panel's simple
				// class name passed to c.
				val dialog = q as VoiceSettingDialogFragment
				val fragmentManager = dialog.o()
				val backStackRecord = androidx.fragment.app.a_2(fragmentManager)
				val slideRightInAnim = R.anim.right_in
				val slideRightOutAnim = R.anim.right_out
				backStackRecord.m(slideRightInAnim, slideRightOutAnim, slideRightInAnim, slideRightOutAnim)
				backStackRecord.h = 4099
				backStackRecord.h((dialog.requireBinding() as DialogFragmentVoiceSettingBinding).container.id, VoiceSettingPanelFragment(), null, 1)
				backStackRecord.c(VoiceSettingPanelFragment::class.simpleName)
				backStackRecord.e(false)
			}
			else -> {
				// Every id without its own branch lands here, so q must be a HistoryAudioFragment;
				// d(1, false) is called on the binding's view pager.
				val fragment = q as HistoryAudioFragment
				(fragment.requireBinding() as FragmentHistoryAudioBinding).viewpager.d(1, false)
			}
		}
    }
}
