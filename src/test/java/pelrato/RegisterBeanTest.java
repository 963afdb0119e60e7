/*
 * All tests share one embedded container and one bean lookup, created before the first test and
 * closed after the last. The tests register users and check that verify accepts only a matching
 * user and password. They also expect a registration with a 256-character password to fail with
 * EJBException.
 */
package pelrato;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.ejb.EJBException;
import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class RegisterBeanTest {

    private static EJBContainer container;
    private static RegisterBeanRemote bean;

    @BeforeClass
    public static void start() throws Exception {
        container = EJBContainer.createEJBContainer();
        bean = (RegisterBeanRemote) container.getContext().lookup("java:global/register/RegisterBean");
    }

    @AfterClass
    public static void stop() {
        container.close();
    }

    @Test
    public void registeredUsersVerifyOnlyWithTheirPassword() {
        bean.register("Ann", "Lee", "F", "test-ann", "secret");
        bean.register("Bob", "Ray", "M", "test-bob", "hunter2");

        assertTrue(bean.verify("test-ann", "secret"));
        assertTrue(bean.verify("test-bob", "hunter2"));
        // Another user's valid password must still be rejected.
        assertFalse(bean.verify("test-ann", "hunter2"));
        assertFalse(bean.verify("test-nobody", "secret"));
    }

    @Test(expected = EJBException.class)
    public void failedRegisterIsNotShownAsSuccess() {
        // new char[256] holds 256 nul characters, and replacing them gives a password of 256 'x'
        // characters.
        bean.register("Cy", "Doe", "M", "test-cy", new String(new char[256]).replace('\0', 'x'));
    }
}
