// Stand-in for the Play services API object a remote call is made for (a type only).
package playservices;

public class ServiceApi {
}
