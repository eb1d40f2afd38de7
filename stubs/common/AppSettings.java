// Stand-in for a Play Core 1.x internal settings holder that the asset pack factories pass along.
package common;

public class AppSettings {
}
