package ads.promo;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String name;
    public String packageName;
    public String logo;
    public String banner;
    public String description;
    public String rating;
    public String downloads;
}
