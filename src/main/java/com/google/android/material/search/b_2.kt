/*
 * Collects a call factory, a base URL and converter and call-adapter factories, then build
 * assembles them into a RetrofitInstance. setBaseUrl must succeed before build, which otherwise
 * throws. build copies the builder's lists and appends platform defaults, so the builder itself is
 * left unchanged. Fields are typed Any and cast to their real types inside build.
 */
package com.google.android.material.search

import http.CallFactory
import http.ClientBuilder
import http.HttpClient
import http.HttpUrl
import http.HttpUrlBuilder
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import retrofit.BuiltinConverters
import retrofit.CallAdapterFactory
import retrofit.CloneViewHolder
import retrofit.CompletableFutureCallAdapterFactory
import retrofit.DefaultCallAdapterFactory
import retrofit.OptionalConverterFactory
import retrofit.RetrofitInstance

class b_2 {
	@JvmField
	val platform: Any
	@JvmField
	var callFactory: Any? = null
	@JvmField
	var baseUrl: Any? = null
	@JvmField
	var validateEagerly: Boolean = false
	@JvmField
	var converterFactories = ArrayList<Any>()
	@JvmField
	var callAdapterFactories = ArrayList<CallAdapterFactory>()

	// Mode 1 uses the default platform; any other mode only holds three empty sets.
	constructor(mode: Int) {
		if (mode != 1) {
			platform = LinkedHashSet<Any>()
			callFactory = LinkedHashSet<Any>()
			baseUrl = LinkedHashSet<Any>()
			validateEagerly = true
		} else {
			platform = CloneViewHolder.PLATFORM
		}
	}

	/**
	 * Only the platform is set here; every other field keeps its default.
	 */
	constructor(platform: CloneViewHolder) {
		this.platform = platform
	}

	fun setBaseUrl(url: String?) {
		// A null URL fails fast with a named NullPointerException instead of failing inside the
		// parser.
		if (url == null) throw NullPointerException("baseUrl == null")
		val urlBuilder = HttpUrlBuilder()
		urlBuilder.parse(null, url)
		val httpUrl = urlBuilder.build()
		val pathSegments = httpUrl.pathSegments
		// Passes only when the last parsed path segment is the empty string, which the message
		// ties to a trailing slash; otherwise IllegalArgumentException is thrown and baseUrl is
		// left unchanged.
		require("" == pathSegments[pathSegments.size - 1]) { "baseUrl must end in /: $httpUrl" }
		this.baseUrl = httpUrl
	}

	fun build(): RetrofitInstance {
		// Throws IllegalStateException if setBaseUrl was never called.
		val realBaseUrl = checkNotNull(this.baseUrl as HttpUrl?) { "Base URL required." }
		// With no call factory set, each build creates its own HttpClient.
		val callFactory: CallFactory = this.callFactory as CallFactory? ?: HttpClient(ClientBuilder())
		val platform = this.platform as CloneViewHolder
		val callbackExecutor: Executor? = platform.callbackExecutor()
		// Copying keeps the defaults added below out of the builder's list, so repeated builds do
		// not pile them up.
		val callAdapterFactories: MutableList<CallAdapterFactory> =
			ArrayList(this.callAdapterFactories)
		val defaultCallAdapterFactory = DefaultCallAdapterFactory(callbackExecutor)
		// The defaults go after the user's factories. For example, 2 user factories on a platform
		// with Java 8 types give 4 entries: the 2 user factories, then the CompletableFuture
		// factory, then the default factory.
		callAdapterFactories.addAll(
			if (platform.hasJava8Types)
				Arrays.asList<CallAdapterFactory>(CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory)
			else
				Collections.singletonList<CallAdapterFactory>(defaultCallAdapterFactory)
		)
		// Capacity matches the final size. For example, 2 user converters on a platform with Java
		// 8 types give 2 + 1 + 1 = 4.
		val converterFactories: MutableList<Any> = ArrayList<Any>(
			this.converterFactories.size + 1 + (if (platform.hasJava8Types) 1 else 0)
		)
		val builtinConverters = BuiltinConverters()
		builtinConverters.checkForKotlinUnit = true
		// The built-in converters sit at index 0, ahead of all user converters.
		converterFactories.add(builtinConverters)
		converterFactories.addAll(this.converterFactories)
		converterFactories.addAll(
			if (platform.hasJava8Types)
				Collections.singletonList<Any>(OptionalConverterFactory.INSTANCE)
			else
				Collections.emptyList<Any>()
		)
		// The instance receives read-only views of the fresh lists.
		return RetrofitInstance(
			callFactory, realBaseUrl,
			Collections.unmodifiableList(converterFactories),
			Collections.unmodifiableList(callAdapterFactories), validateEagerly
		)
	}
}
