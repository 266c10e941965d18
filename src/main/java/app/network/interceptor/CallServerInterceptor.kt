package app.network.interceptor

import java.io.IOException
import java.net.ProtocolException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http.RealResponseBody

import okio.buffer

/** This is the last interceptor in the chain. It makes a network call to the server. */
internal class CallServerInterceptor(private val forWebSocket: Boolean) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    // An earlier interceptor must already have opened an exchange; if it hasn't, this throws
    // NullPointerException.
    val exchange = (chain as RealInterceptorChain).exchange!!
    val request = chain.request

    val requestBody = request.body
    // Taken before the headers are written, so the recorded send time covers the whole request
    // write.
    val sentRequestMillis = System.currentTimeMillis()

    try {
      exchange.eventListener.requestHeadersStart(exchange.call)
      exchange.codec.writeRequestHeaders(request)
      exchange.eventListener.requestHeadersEnd(exchange.call, request)
    } catch (ioe: IOException) {
      exchange.eventListener.requestFailed(exchange.call, ioe)
      exchange.trackFailure(ioe)
      throw ioe
    }

    var invokeStartEvent = true
    var responseBuilder: Response.Builder? = null
    if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
      // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
      // Continue" response before transmitting the request body. If we don't get that, return what
      // we did get (such as a 4xx response) without ever transmitting the request body.
      if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
        try {
          exchange.codec.flushRequest()
        } catch (ioe: IOException) {
          exchange.eventListener.requestFailed(exchange.call, ioe)
          exchange.trackFailure(ioe)
          throw ioe
        }
        // With expectContinue true, null means "100 Continue" arrived and the body is sent below.
        // A non-null builder is the final response, and the body is skipped.
        responseBuilder = exchange.readResponseHeaders(true)
        exchange.responseHeadersStart()
        // The start event has fired now, so it is not fired again below.
        invokeStartEvent = false
      }
      if (responseBuilder == null) {
        // Write the request body if the "Expect: 100-continue" expectation was met.
        exchange.isDuplex = requestBody.isDuplex()
        if (exchange.isDuplex) exchange.codec.flushRequest()
        val contentLength = request.body!!.contentLength()
        exchange.eventListener.requestBodyStart(exchange.call)
        val rawRequestBody = exchange.codec.createRequestBody(request, contentLength)
        // The sink is given contentLength, which is -1 when the length is unknown.
        val bufferedRequestBody = exchange.RequestBodySink(rawRequestBody, contentLength).buffer()
        requestBody.writeTo(bufferedRequestBody)
        // Closing flushes what is still buffered and ends the request body.
        if (!exchange.isDuplex) bufferedRequestBody.close()
      } else {
        // The request body is not sent; a non-HTTP/2 connection is not reused.
        exchange.call.messageDone(exchange, true, false, null)
        if (exchange.connection.http2Connection == null) {
          // On a non-HTTP/2 connection the unsent body leaves the stream unfit for reuse.
          exchange.codec.connection.noNewExchanges()
        }
      }
    } else {
      exchange.call.messageDone(exchange, true, false, null)
    }

    try {
      if (requestBody == null || !requestBody.isDuplex()) exchange.codec.finishRequest()
    } catch (ioe: IOException) {
      exchange.eventListener.requestFailed(exchange.call, ioe)
      exchange.trackFailure(ioe)
      throw ioe
    }

    if (responseBuilder == null) {
      // With expectContinue false, a builder is always expected here.
      responseBuilder = exchange.readResponseHeaders(false)!!

      if (invokeStartEvent) {
        exchange.responseHeadersStart()
        invokeStartEvent = false
      }
    }

    var response = responseBuilder
      .request(request)
      .handshake(exchange.connection.handshake())
      .sentRequestAtMillis(sentRequestMillis)
      .receivedResponseAtMillis(System.currentTimeMillis())
      .build()

    var code = response.code

    if (code == 100) {
      // server sent a 100-continue even though we did not request one. Try again to read the actual
      // response status.
      responseBuilder = exchange.readResponseHeaders(false)!!

      // Fires the start event only if no earlier read already fired it.
      if (invokeStartEvent) {
        exchange.responseHeadersStart()
      }

      response = responseBuilder
        .request(request)
        .handshake(exchange.connection.handshake())
        .sentRequestAtMillis(sentRequestMillis)
        .receivedResponseAtMillis(System.currentTimeMillis())
        .build()

      code = response.code
    }

    exchange.eventListener.responseHeadersEnd(exchange.call, response)

    response = if (forWebSocket && code == 101) {
      // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
      response.newBuilder()
        .body(EMPTY_RESPONSE)
        .build()
    } else {
      response.newBuilder()
        .body(
          try {
            val contentType = response.header("Content-Type")
            // -1 means the body length is unknown, as with chunked encoding.
            val contentLength = exchange.codec.reportedContentLength(response)
            val rawSource = exchange.codec.openResponseBodySource(response)
            val source = exchange.ResponseBodySource(rawSource, contentLength)
            RealResponseBody(contentType, contentLength, source.buffer())
          } catch (ioe: IOException) {
            exchange.eventListener.responseFailed(exchange.call, ioe)
            exchange.trackFailure(ioe)
            throw ioe
          },
        )
        .build()
    }

    // "Connection: close" from either side stops this connection from taking new exchanges.
    if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
      "close".equals(response.header("Connection"), ignoreCase = true)
    ) {
      exchange.codec.connection.noNewExchanges()
    }

    // 204 and 205 must carry no body. An unknown length (-1) passes, and only a positive one
    // throws; for example, a 204 with Content-Length 10 fails.
    if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
      throw ProtocolException(
        "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}",
      )
    }

    return response
  }
}
