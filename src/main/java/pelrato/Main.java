/*
 * Starts an embedded EJB container, looks up the register bean by its global JNDI name, and routes
 * the arguments to register or verify; anything else prints usage.
 */
package pelrato;

import javax.ejb.embeddable.EJBContainer;

public class Main {

    public static void main(String[] args) throws Exception {

        EJBContainer container = EJBContainer.createEJBContainer();
        try {
            RegisterBeanRemote bean = (RegisterBeanRemote) container.getContext()
                    .lookup("java:global/register/RegisterBean");

            // The length is checked first, so empty args print usage instead of failing on
            // args[0].
            if (args.length == 6 && args[0].equals("register")) {
                bean.register(args[1], args[2], args[3], args[4], args[5]);
            } else if (args.length == 3 && args[0].equals("verify")) {
                bean.verify(args[1], args[2]);
            } else {
                System.out.println("usage: register FIRST LAST SEX USER PASSWORD | verify USER PASSWORD");
            }
        } finally {
            // Closes the container even when the lookup or a bean call throws.
            container.close();
        }
    }
}
