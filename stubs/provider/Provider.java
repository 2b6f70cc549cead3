// Stand-in for the component provider interface the executor suppliers implement (short-named
// package provider).
package provider;

public interface Provider {
    Object get();
}
