package weather;

import fd.z_2;

import api.RetrofitHolder;
import api.WeatherApi;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import rd.a0_2;
import rd.c_2;
import rd.e_2;
import rd.g_2;
import rd.i_2;
import rd.r_2;
import rd.v_2;

import u9.k_2;

/**
 * Holds the API proxy and the query parameters that carry the key.
 */
public class WeatherClient {
    public final Map<String, String> queryParams;
    public final WeatherApi service;

    public WeatherClient(final String key) {
        // Build the shared client once
        if (RetrofitHolder.retrofit == null) {
            v_2 platform = v_2.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            fd.v_2 baseUrl = fd.v_2.j("https://api.openweathermap.org");
            List<String> pathSegments = baseUrl.g;
            // The base URL must end in a slash, meaning its last path segment is empty. Otherwise
            // construction stops here.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            k_2 serializer = new k_2();
            converterFactories.add(new sd.a(serializer));
            z_2 httpClient = new z_2(new z_2.b_2());
            Executor callbackExecutor = platform.a();
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            i_2 defaultCallAdapterFactory = new i_2(callbackExecutor);
            allCallAdapterFactories.addAll(platform.b
                    ? Arrays.asList(new e_2.a[]{g_2.a, defaultCallAdapterFactory})
                    : Collections.singletonList(defaultCallAdapterFactory));
            // Sized for c_2, the factories above, and r_2.a when platform.b is set.
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
            allConverterFactories.add(new c_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.b ? Collections.singletonList(r_2.a) : Collections.emptyList());
            RetrofitHolder.retrofit = new a0_2(httpClient, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);
        }
        final a0_2 retrofit = RetrofitHolder.retrofit;
        Objects.requireNonNull(retrofit);
        // A dynamic proxy can only implement an interface.
        if (!WeatherApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks WeatherApi and all its super-interfaces, rejecting any that declare type
        // parameters.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(WeatherApi.class);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != WeatherApi.class) {
                    message.append(" which is an interface of ");
                    message.append(WeatherApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Methods are visited up front only when retrofit.g is set. Static methods are always
        // skipped, default ones only when platform.b holds.
        if (retrofit.g) {
            v_2 platform = v_2.a;
            for (Method method : WeatherApi.class.getDeclaredMethods()) {
                if (!(platform.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        this.service = (WeatherApi) Proxy.newProxyInstance(WeatherApi.class.getClassLoader(),
                new Class[]{WeatherApi.class}, new rd.z_2(retrofit, WeatherApi.class));
        queryParams = new HashMap<>();
        // A null key is stored as an empty string, so the map never holds null.
        queryParams.put("appId", key == null ? "" : key);
    }

}
