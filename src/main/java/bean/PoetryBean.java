/*
 * Plain Serializable record of three strings: title, from and msg.
 */
package bean;

import java.io.Serializable;

public class PoetryBean implements Serializable {
    public String title;
    public String from;
    public String msg;
}
