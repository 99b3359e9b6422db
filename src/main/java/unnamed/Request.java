package unnamed;

/** What a billboard ad request model asks for; each AdRequest is one. */
public abstract class Request {
}
