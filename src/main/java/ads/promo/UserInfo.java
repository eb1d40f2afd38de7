package ads.promo;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String first;
    public String second;
    public String third;
    public String four;
    public String five;
    public String six;
    public String seven;
}
