// Stand-in for the Play Core 1.x asset pack component (the object ServiceHolder keeps).
package oblanex;

public class ServiceLocator {
}
