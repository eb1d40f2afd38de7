// Stand-in for a Play Core 1.x asset pack configuration object passed through the factories.
package oblanex;

public class PackConfig {
}
