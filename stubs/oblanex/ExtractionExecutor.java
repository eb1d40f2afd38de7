// Stand-in for the Play Core 1.x asset pack extraction executor passed through ServiceFactory.
package oblanex;

public class ExtractionExecutor {
}
