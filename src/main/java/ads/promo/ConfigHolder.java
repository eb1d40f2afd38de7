package ads.promo;

public class ConfigHolder {
    public String name;
    public String packageName;
    public String logo;

    public ConfigHolder(String appId, String appName, String appPackageName, String appLogo,
                        String status, String rating, String size, Boolean installed) {

        name = appName;
        packageName = appPackageName;
        logo = appLogo;

    }
}
