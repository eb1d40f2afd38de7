package app.store;

import v9.b_2;

/**
 * Five string settings, each tagged with a b_2 key matching its field name, except configSetting,
 * which is tagged "config".
 */
public class CredentialsConfig {

    @b_2("config")
    public String configSetting;

    @b_2("username")
    public String username;

    @b_2("password")
    public String password;

    @b_2("authFile")
    public String authFile;

    @b_2("apiVersion")
    public String apiVersion;

    public CredentialsConfig(String configSetting, String username, String password, String authFile, String apiVersion) {
        this.configSetting = configSetting;
        this.username = username;
        this.password = password;
        this.authFile = authFile;
        this.apiVersion = apiVersion;
    }

}
