// Stand-in for the OpenWeatherMap helper library's current-weather model (KwabenBerko
// OpenWeatherMap-Android-Library, not served here): the fields of the /data/2.5/weather answer
// that the app reads, filled by Gson.
package forecast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherResponse {
    @SerializedName("dt")
    private long timestamp;
    private Main main;
    private Wind wind;
    private Clouds clouds;
    private int visibility;
    private List<Weather> weather;
    private Sys sys;
    private String name;

    public long getTimestamp() {
        return timestamp;
    }

    public Main getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    public Clouds getClouds() {
        return clouds;
    }

    public int getVisibility() {
        return visibility;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Sys getSys() {
        return sys;
    }

    public String getName() {
        return name;
    }

    public static class Main {
        private double temp;
        @SerializedName("temp_min")
        private double tempMin;
        private double pressure;
        private double humidity;

        public double getTemp() {
            return temp;
        }

        public double getTempMin() {
            return tempMin;
        }

        public double getPressure() {
            return pressure;
        }

        public double getHumidity() {
            return humidity;
        }
    }

    public static class Wind {
        private double speed;

        public double getSpeed() {
            return speed;
        }
    }

    public static class Clouds {
        @SerializedName("all")
        private double coverage;

        public double getCoverage() {
            return coverage;
        }
    }

    public static class Weather {
        private String description;
        private String icon;

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class Sys {
        private String country;
        private long sunrise;
        private long sunset;

        public String getCountry() {
            return country;
        }

        public long getSunrise() {
            return sunrise;
        }

        public long getSunset() {
            return sunset;
        }
    }
}
