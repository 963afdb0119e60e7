/*
 * Stateless session bean that stores user records in the USERINFO table and checks login
 * credentials against them. One connection is opened from the injected data source after
 * construction. It is shared by register and verify and closed before the instance is discarded,
 * so both business methods rely on initialize having run first. Registration failures propagate as
 * EJBException, while verification failures are swallowed and report false.
 */
package pelrato;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.sql.DataSource;

@Stateless
public class RegisterBean implements RegisterBeanRemote {

    @Resource(name = "jdbc/userds")
    private DataSource dbsource;
    private Connection dbconnect;

    @PostConstruct
    public void initialize(){
        try {

            // Any failure is rethrown as EJBException, so the instance never serves calls with a
            // null connection.
            dbconnect = dbsource.getConnection();

        } catch (Exception e){
            throw new EJBException(e);
        }
    }

    @Override
    public void register(String FirstName,String LastName,
                     String Sex,String UserName,String Password){

        try{

            String insert = "INSERT INTO USERINFO (FIRSTNAME,LASTNAME,SEX," +
                    "USERNAME,PASSWORD) VALUES(?,?,?,?,?)";

            // The five placeholders bind in the column order given in the insert text.
            PreparedStatement ps = dbconnect.prepareStatement(insert);
            ps.setString(1,FirstName);
            ps.setString(2, LastName);
            ps.setString(3,Sex);
            ps.setString(4,UserName);
            ps.setString(5,Password);
            ps.executeUpdate();
            ps.close();

        } catch (Exception e){
            throw new EJBException(e);
        }


    }

    @Override
    public boolean verify(String username, String password) {

        boolean ret = false;

        String select = "SELECT * FROM USERINFO";

        try {

            PreparedStatement  ps = dbconnect.prepareStatement(select);
            ResultSet rs = ps.executeQuery();

            // Scan all users until a row with matching username and password is found
            while (rs.next()) {
                // Stored values are trimmed but the arguments are not, so input with trailing
                // spaces never matches; a null column or argument throws, is caught below, and
                // yields false.
                String storedUsername = rs.getString("USERNAME").trim();
                String storedPassword = rs.getString("PASSWORD").trim();

                if (storedUsername.compareTo(username)==0){

                    if (storedPassword.compareTo(password)==0) {
                        ret = true;
                        break;
                    } else {
                        ret = false;
                    }
                }else {
                    ret = false;
                }

            }
            rs.close();
            ps.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println(ret);
        return ret;

    }

    @PreDestroy
    public void destroy() {
       try {
           dbconnect.close();
           dbconnect = null;
       } catch (Exception e){
           e.printStackTrace();
       }
    }


}
