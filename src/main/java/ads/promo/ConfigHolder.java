package ads.promo;

public class ConfigHolder {
    public String first;
    public String second;
    public String third;

    public ConfigHolder(String space, String spaceOpen, String spacePlayerBack, String interSuccessImpression,
                        String interFail, String impression, String interClick, Boolean pidFlag2) {

        first = spaceOpen;
        second = spacePlayerBack;
        third = interSuccessImpression;

    }
}
