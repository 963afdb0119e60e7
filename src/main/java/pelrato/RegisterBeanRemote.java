/*
 * Remote business interface through which clients register a user and check a username and
 * password pair.
 */
package pelrato;

import javax.ejb.Remote;

@Remote
public interface RegisterBeanRemote {

     void register(String FirstName,String LastName,
                         String Sex,String UserName,String Password);

     boolean verify(String username, String password);

}
