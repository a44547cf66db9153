package unnamed;

/** The outcome of a sign-in and the account it resolved. */
public final class SignInResult {
    public final mf connectionResult;
    public final ResolveAccountResult accountResult;

    public SignInResult(mf connectionResult, ResolveAccountResult accountResult) {
        this.connectionResult = connectionResult;
        this.accountResult = accountResult;
    }
}
