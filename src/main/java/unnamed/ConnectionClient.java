package unnamed;

import java.util.Set;

/**
 * Declares the client calls for connecting, for disconnecting with or without a reason, and for
 * querying connection state, sign-in and services needs, scopes, minimum APK version, available
 * features and endpoint package.
 */
public interface ConnectionClient extends ApiClientBase {

	void connect(ConnectCallback callbacks);

	void onUserSignOut(SignOutCallback callback);

	boolean isConnected();

	boolean isConnecting();

	void getRemoteService(AccountAccessor iAccountAccessor, Set scopes);

	boolean requiresSignIn();

	boolean requiresGooglePlayServices();

	void disconnect();

	void disconnect(String reason);

	String getLastDisconnectMessage();

	Set getScopesForConnectionlessNonSignIn();

	int getMinApkVersion();

	ApiFeature[] getAvailableFeatures();

	String getEndpointPackageName();
}
