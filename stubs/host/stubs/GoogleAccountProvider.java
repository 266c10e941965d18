// Stand-in for the device's Google account provider behind Credential Manager (the host's credential service, as a Robolectric shadow): answers a Google ID token request for the account named by -Dgoogle.account, and cancels when none is set.
package stubs;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The framework's CredentialManager, as the provider side answers it: the one Google ID option of a request gets a
 * Google ID token credential (the data keys of Google's googleid library) for the device's account, its e-mail the
 * setting {@code google.account}; with none set the user cancels the account picker. The token is an unsigned JWT
 * (iss, aud = the option's server client id, sub, email, name) that the back-end stand-in reads.
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class GoogleAccountProvider {
    public static final String ACCOUNT = "google.account";
    static final String PREFIX = "com.google.android.libraries.identity.googleid.";

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal, Executor executor,
                                 OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        String email = System.getProperty(ACCOUNT);
        CredentialOption option = request.getCredentialOptions().stream()
                .filter(o -> (PREFIX + "TYPE_GOOGLE_ID_TOKEN_CREDENTIAL").equals(o.getType())).findFirst().orElse(null);
        if (email == null || email.isEmpty()) {
            executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_USER_CANCELED, "no account chosen")));
            return;
        }
        if (option == null) {
            executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no Google ID option")));
            return;
        }
        String name = email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
        JSONObject claims = new JSONObject();
        claims.put("iss", "https://accounts.google.com");
        claims.put("aud", option.getCredentialRetrievalData().getString(PREFIX + "BUNDLE_KEY_SERVER_CLIENT_ID"));
        claims.put("sub", UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString());
        claims.put("email", email);
        claims.put("name", name);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toJSONString().getBytes(StandardCharsets.UTF_8)) + ".";
        Bundle data = new Bundle();
        data.putString(PREFIX + "BUNDLE_KEY_ID", email);
        data.putString(PREFIX + "BUNDLE_KEY_ID_TOKEN", token);
        data.putString(PREFIX + "BUNDLE_KEY_DISPLAY_NAME", name);
        executor.execute(() -> callback.onResult(new GetCredentialResponse(new Credential(option.getType(), data))));
    }
}
