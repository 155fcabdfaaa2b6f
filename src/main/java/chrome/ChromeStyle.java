package chrome;

/** System chrome colours; null leaves a colour as it is. */
public class ChromeStyle {
    public final Integer statusBarColor;
    public final Integer navigationBarColor;

    /**
     * Either colour, or both, may be null; the fields are set as given.
     */
    public ChromeStyle(Integer statusBarColor, Integer navigationBarColor) {
        this.statusBarColor = statusBarColor;
        this.navigationBarColor = navigationBarColor;
    }
}
