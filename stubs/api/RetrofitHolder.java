// Stand-in for the OpenWeatherMap helper library's network client holder (KwabenBerko
// OpenWeatherMap-Android-Library, not served here): the one shared Retrofit instance.
package api;

import retrofit2.Retrofit;

public class RetrofitHolder {
    public static Retrofit retrofit;
}
