// Stand-in for Facebook's login and Graph API (the Facebook app or web page and graph.facebook.com, as Robolectric shadows of the SDK's LoginManager and GraphRequest): answers a login for the account named by -Dfacebook.account, cancels when none is set, and answers "me" for its token; no request leaves the machine.
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginClient;
import com.facebook.login.StartActivityDelegate;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Facebook's side of the SDK: where LoginManager would start FacebookActivity (the Facebook app or its web page), the
 * user of the device's account, its e-mail the setting {@code facebook.account}, grants the requested permissions and
 * the activity's result comes back with an access token; with none set the user cancels. Every Graph request is
 * answered here: "me" with the profile of the account its token was granted to, any other an error.
 */
@Implements(value = com.facebook.login.LoginManager.class, isInAndroidSdk = false)
public class FacebookAccountProvider {
    public static final String ACCOUNT = "facebook.account";
    static final Map<String, String> tokens = new ConcurrentHashMap<>(); // access token -> e-mail

    @Implementation
    protected boolean tryFacebookActivity(StartActivityDelegate delegate, LoginClient.Request request) {
        Activity activity = delegate.getActivityContext();
        Intent intent = new Intent(activity, FacebookActivity.class).setAction(request.getLoginBehavior().toString());
        delegate.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        String email = System.getProperty(ACCOUNT);
        Intent data = null;
        if (email != null && !email.isEmpty()) {
            String token = "EAA" + UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, email);
            AccessToken accessToken = new AccessToken(token, request.getApplicationId(), id(email), request.getPermissions(),
                    null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
            data = new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, accessToken));
        }
        Intent result = data;
        new Handler(Looper.getMainLooper()).post(() ->
                Shadows.shadowOf(activity).receiveResult(intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result));
        return true;
    }

    static String id(String email) {
        return String.valueOf(UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() >>> 1);
    }

    /** graph.facebook.com: every request the SDK sends, the app's and its own, is answered here. */
    @Implements(className = "com.facebook.GraphRequest$Companion", isInAndroidSdk = false)
    public static class Graph {
        @Implementation
        protected List<GraphResponse> executeBatchAndWait(GraphRequestBatch requests) {
            List<GraphResponse> responses = new ArrayList<>();
            for (GraphRequest request : requests) responses.add(answer(request));
            GraphRequest.Companion.runCallbacks$facebook_core_release(requests, responses);
            return responses;
        }

        @Implementation
        protected List<GraphResponse> executeConnectionAndWait(HttpURLConnection connection, GraphRequestBatch requests) {
            return executeBatchAndWait(requests);
        }

        static GraphResponse answer(GraphRequest request) {
            AccessToken token = request.getAccessToken();
            String email = token == null ? null : tokens.get(token.getToken());
            if (!"me".equals(request.getGraphPath()) || email == null) {
                return new GraphResponse(request, null, new FacebookRequestError(null, new FacebookException("graph.facebook.com cannot be reached")));
            }
            String name = email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
            try {
                JSONObject me = new JSONObject().put("id", token.getUserId()).put("name", name).put("first_name", name)
                        .put("last_name", "").put("email", email);
                return new GraphResponse(request, null, me.toString(), me);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
