/*
 * Pairs a Product with the name of its category in public final fields.
 */
package cz.jalmevel.lovochemie;

import cz.jalmevel.lovochemie.entity.Product;

public class ProductInfo {
    public final Product Product;
    public final String CategoryName;

    public ProductInfo(Product product, String categoryName) {
        Product = product;
        CategoryName = categoryName;
    }
}
