// Stand-in for the transport SDK's payload transformer.
package z4;

public interface e_2 {
  Object apply(Object input);
}
