/* Part of the stand-in for the app's server (see Backend): what the server knows about one token. */
package backend;

/** Issued by GET_TOKEN; login fills in the account, choosing a venue fills in the staff record and venue. */
public final class Session {

    public final String token;
    /** The account (phone number) that logged in with admin_selectLogin or admin_Login. */
    public String username;
    /** The staff record (admins table) and venue chosen with admin_Login. */
    public String adminId;
    public String venId;
    public String registerId;

    Session(String token) {
        this.token = token;
    }
}
