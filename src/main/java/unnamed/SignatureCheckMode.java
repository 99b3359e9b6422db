package unnamed;

/** Whether purchases are checked against the app's public key; this plain mode checks nothing. */
public class SignatureCheckMode {
}
