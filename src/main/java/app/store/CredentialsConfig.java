package app.store;

import com.google.gson.annotations.SerializedName;

/**
 * Five string settings, each tagged with a SerializedName key matching its field name, except configSetting,
 * which is tagged "config".
 */
public class CredentialsConfig {

    @SerializedName("config")
    public String configSetting;

    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

    @SerializedName("authFile")
    public String authFile;

    @SerializedName("apiVersion")
    public String apiVersion;

    public CredentialsConfig(String configSetting, String username, String password, String authFile, String apiVersion) {
        this.configSetting = configSetting;
        this.username = username;
        this.password = password;
        this.authFile = authFile;
        this.apiVersion = apiVersion;
    }

}
