/*
 * Lets an element report and set its left and right indentation as floats.
 */
package unnamed;

public interface Indentable {

	float getIndentationLeft();
    float getIndentationRight();
    void setIndentationLeft(float indentation);
    void setIndentationRight(float indentation);

}
