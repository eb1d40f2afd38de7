package ads.promo;

// No-op error callback
public class NoOpErrorCallback implements x4.p_2.a {
    @Override
    public void a(x4.t_2 error) {
    }
}
