/*
 * Opens the app's SQLite database, which SQLiteAssetHelper copies from the packaged assets, and
 * provides greenDAO sessions plus static queries over products, categories, mixings, consultants
 * and content. The DB instance held by Application.App owns the one writable connection and its
 * DaoMaster. Every static loader goes through createSession, so each query runs in a new
 * DaoSession. Searches build SQL LIKE patterns and sort by name, and two of them pair each product
 * with its category name in a ProductInfo.
 */
package cz.jalmevel.lovochemie.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import cz.jalmevel.lovochemie.Application;
import cz.jalmevel.lovochemie.ProductInfo;
import cz.jalmevel.lovochemie.entity.Category;
import cz.jalmevel.lovochemie.entity.CategoryDao;
import cz.jalmevel.lovochemie.entity.Consultant;
import cz.jalmevel.lovochemie.entity.ConsultantDao;
import cz.jalmevel.lovochemie.entity.Content;
import cz.jalmevel.lovochemie.entity.DaoMaster;
import cz.jalmevel.lovochemie.entity.DaoSession;
import cz.jalmevel.lovochemie.entity.Mixing;
import cz.jalmevel.lovochemie.entity.MixingDao;
import cz.jalmevel.lovochemie.entity.Product;
import cz.jalmevel.lovochemie.entity.ProductDao;
import cz.jalmevel.util.StringUtils;

import de.greenrobot.dao.query.Join;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DB {
    private static final String TAG = DB.class.getSimpleName();

    private SQLiteDatabase db;
    private DaoMaster daoMaster;
    public static final String DB_NAME = "lovochemie.db";

    /**
     * Getting the writable database makes SQLiteAssetHelper copy the asset database on first use;
     * the DaoMaster built on that connection is the source of every session handed out by
     * newSession.
     */
    public DB(Context context) {
        AssetOpenHelper helper = new AssetOpenHelper(Application.App.getContext(), DB_NAME);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
    }

    public DaoSession newSession() {
        return daoMaster.newSession();
    }

    public void cleanDB() {
        DaoSession session = daoMaster.newSession();
    }

    public static class AssetOpenHelper extends SQLiteAssetHelper {

        public AssetOpenHelper(Context context, String name) {
            // The schema version, 205, is also the forced upgrade value below: change it when
            // shipping a new asset database.
            super(context, name, null, DaoMaster.SCHEMA_VERSION);
            // With forced upgrade set to the current schema version, SQLiteAssetHelper overwrites
            // an older installed database with the asset copy instead of migrating it.
            setForcedUpgrade(DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
            // Passing true drops only the tables that exist, so a partial schema does not make the
            // drop fail; onCreate then runs on the emptied database.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Every static loader below starts here and gets a fresh session from the shared DB; no
     * session is reused between calls.
     */
    public static DaoSession createSession() {
        return Application.App.getDB().newSession();
    }

    public static Content loadContent() {
        // Reads the Content row whose key is 1; greenDAO's load returns null when no such row
        // exists.
        return createSession().getContentDao().load((long)1);
    }


    /**
     * Builds a display path for a category. It is empty when the guid matches no category, and
     * just the category's name when its parent guid matches none. Otherwise it is the parent name,
     * " , " and the child name, so parent "A" with child "B" gives "A , B". Only the first match
     * of each query is used.
     */
    public static String loadSuperCategoryString(long categoryGuid){
        CategoryDao categoryDao = createSession().getCategoryDao();
        QueryBuilder<Category> query = categoryDao.queryBuilder().where(CategoryDao.Properties.Guid.eq(categoryGuid));
        List<Category> categories = query.list();
        String anotherParent = "";

        if(categories.size() <1){
        } else {
            CategoryDao categoryDao2 = createSession().getCategoryDao();
            QueryBuilder<Category> query2 = categoryDao2.queryBuilder().where(CategoryDao.Properties.Guid.eq(categories.get(0).getCategoryParentGuid()));
            List<Category> categories2 = query2.list();
            if(categories2.size() <1){
                anotherParent = categories.get(0).getName();
            }else
                anotherParent = categories2.get(0).getName() + " , " + categories.get(0).getName();
        }
        return anotherParent;
    }

    /**
     * A guid above 0 limits the list to that category; 0 or less, which loadProducts() sends as
     * -1, returns every product. SQL orders the results by name ascending.
     */
    public static List<Product> loadProducts(long categoryGuid) {
        ProductDao productDao = createSession().getProductDao();
        QueryBuilder<Product> query = productDao.queryBuilder();
        if(categoryGuid > 0){
            WhereCondition condition = ProductDao.Properties.ProductCategoryGuid.eq(categoryGuid);
            query.where(condition);
        }
        query.orderAsc(ProductDao.Properties.Name);
        List<Product> list = query.list();
        return list;
    }

    /**
     * Matches category names that contain search anywhere, not only at the start. The inner join
     * keeps only products whose category guid matches a category. A null search becomes "%%",
     * which matches any non-null category name.
     */
    public static List<ProductInfo> loadProductsStartingWithCategorySearch(String search) {
        List<ProductInfo> productsWithCateName = new ArrayList<>();
        if (search == null) {
            search = "";
        }
        ProductDao productDao = createSession().getProductDao();
        QueryBuilder<Product> queryProds = productDao.queryBuilder();
        /** Adds INNER JOIN on categories **/
        Join productCategories = queryProds.join(ProductDao.Properties.ProductCategoryGuid, Category.class, CategoryDao.Properties.Guid);
        // The search text goes straight into the LIKE pattern, so a "%" or "_" in it acts as a
        // wildcard; by default SQLite's LIKE ignores case only for ASCII letters.
        productCategories.where(CategoryDao.Properties.Name.like("%" + search + "%"));
        queryProds.orderAsc(ProductDao.Properties.Name);

        List<Product> products = queryProds.list();

        CategoryDao categoryDao = createSession().getCategoryDao();
        QueryBuilder<Category> queryCats = categoryDao.queryBuilder();
        // All categories are loaded once and scanned linearly for each product to find its name;
        // the name stays "" when none matches.
        List<Category> categories = queryCats.list();

        for(Product product : products){
            String cateName = "";
            for (Category category : categories) {
                if(category.getGuid().equals(product.getProductCategoryGuid())){
                    cateName =category.getName();
                    break;
                }
            }
            productsWithCateName.add(new ProductInfo(product, cateName));
        }

        // The final order comes from this Java sort, not from SQL. String.compareTo is
        // case-sensitive and compares UTF-16 code units, so "Zinc" sorts before "ammonia".
        Collections.sort(productsWithCateName, new Comparator<ProductInfo>() {
            @Override
            public int compare(ProductInfo product, ProductInfo t1) {
                return product.Product.getName().compareTo(t1.Product.getName());
            }
        });



        return productsWithCateName;
    }

    /**
     * Gathers products whose own name contains search and whose category guid is not null. It then
     * adds every product of each category whose name contains search. With search "ab", that means
     * product "Cab" plus all products of category "Abc". Each product is then given its category
     * name, and the list is sorted by name.
     */
    public static List<ProductInfo> loadProductsSearch(String search) {
        List<ProductInfo> productsWithCateName = new ArrayList<>();
        if (search == null) {
            search = "";
        }

        ProductDao productDao = createSession().getProductDao();
        QueryBuilder<Product> queryProds = productDao.queryBuilder();
        // Adding the char '%' to the String search concatenates text, so the pattern is %search%
        // rather than a numeric sum.
        queryProds.where(queryProds.and(ProductDao.Properties.Name.like('%' + search + '%'), ProductDao.Properties.ProductCategoryGuid.isNotNull()));
        List<Product> products = new ArrayList<>(queryProds.list());

        QueryBuilder<Category> categoryQueryBuilder= createSession().getCategoryDao().queryBuilder();
        categoryQueryBuilder.where(CategoryDao.Properties.Name.like('%' + search + '%'));
        List<Category> categoriesByNames = categoryQueryBuilder.list();
        for (Category categoriesByName : categoriesByNames) {
            List<Product> productList = categoriesByName.getProducts();
            for (Product product : productList) {
                boolean skip = false;
                // Linear check by guid against everything gathered so far, so a product matched
                // both by its name and by its category is added only once.
                for (Product prod : products) {
                    if (prod.getGuid().equals(product.getGuid())) {
                        skip = true;
                        break;
                    }
                }
                if (!skip) {
                    products.add(product);
                }
            }
        }

        CategoryDao categoryDao = createSession().getCategoryDao();
        QueryBuilder<Category> queryCats = categoryDao.queryBuilder();
        List<Category> categories = queryCats.list();

        for(Product product : products){
            String cateName = "";
            for (Category category : categories) {
                if(category.getGuid().equals(product.getProductCategoryGuid())){
                    cateName =category.getName();
                    break;
                }
            }
            productsWithCateName.add(new ProductInfo(product, cateName));
        }

        Collections.sort(productsWithCateName, new Comparator<ProductInfo>() {
            @Override
            public int compare(ProductInfo product, ProductInfo t1) {
                return product.Product.getName().compareTo(t1.Product.getName());
            }
        });

        return productsWithCateName;
    }

    /**
     * Runs the same joined category-name query as loadProductsStartingWithCategorySearch, but
     * returns the Product entities in SQL name order without category names.
     */
    public static List<Product> loadProductsStartingWithCategorySearch2(String search) {
        if (search == null) {
            search = "";
        }
        ProductDao productDao = createSession().getProductDao();
        QueryBuilder<Product> queryProds = productDao.queryBuilder();
        /** Adds INNER JOIN on categories **/
        Join productCategories = queryProds.join(ProductDao.Properties.ProductCategoryGuid, Category.class, CategoryDao.Properties.Guid);
        productCategories.where(CategoryDao.Properties.Name.like("%" + search + "%"));
        queryProds.orderAsc(ProductDao.Properties.Name);

        List<Product> products = queryProds.list();

        return products;
    }


    /**
     * Prefix match on product names. When StringUtils.isNotEmpty rejects search, no filter is
     * applied and every product is returned, sorted by name.
     */
    public static List<Product> loadProductsStartingWith(String search) {
        ProductDao productDao = createSession().getProductDao();
        QueryBuilder<Product> query = productDao.queryBuilder();
        if(StringUtils.isNotEmpty(search)){
            WhereCondition condition = ProductDao.Properties.Name.like(search+"%");
            query.where(condition);
        }
        query.orderAsc(ProductDao.Properties.Name);
        List<Product> list = query.list();
        return list;
    }

    /**
     * Finds mixings whose up product guid equals guid and collects each one's left product guid.
     * Those products are then loaded with an IN query sorted by name, so a guid that appears in
     * several mixings still yields its product once.
     */
    public static List<Product> loadProductDownWithMixing(long guid){

        MixingDao mixingDao = createSession().getMixingDao();
        QueryBuilder<Mixing> queryMixing = mixingDao.queryBuilder();
        queryMixing.where(MixingDao.Properties.MixingUpProductGuid.eq(guid));
        List<Mixing> mixingList = queryMixing.list();
        List<Long> mixingListProds = new ArrayList<>();
        for (Mixing mixing : mixingList) {
            mixingListProds.add(mixing.getMixingLeftProductGuid());
        }

        ProductDao productDao = createSession().getProductDao();
        QueryBuilder<Product> queryProds = productDao.queryBuilder();
        queryProds.where(ProductDao.Properties.Guid.in(mixingListProds));
        queryProds.orderAsc(ProductDao.Properties.Name);
        List<Product> list = queryProds.list();
        return list;
    }

    /**
     * Loads every product sorted by name and keeps those whose productDownMixings relation is
     * non-null and non-empty, preserving the name order.
     */
    public static List<Product> loadProductsWithMixing() {
        ProductDao productDao = createSession().getProductDao();
        QueryBuilder<Product> queryProds = productDao.queryBuilder();
        queryProds.orderAsc(ProductDao.Properties.Name);
        List<Product> list = queryProds.list();
        List<Product> ret = new ArrayList<>();
        for (Product product : list) {
            if(product.getProductDownMixings() != null && product.getProductDownMixings().size()>0) {
                ret.add(product);
            }
        }
        return ret;
    }


    public static List<Product> loadProducts() {
        return loadProducts(-1);
    }

    /**
     * Primary-key lookup, like loadCategory and loadConsultant below; greenDAO's load returns null
     * when the key is absent.
     */
    public static Product loadProduct(long productGuid) {
        return createSession().getProductDao().load(productGuid);
    }

    public static Category loadCategory(long categoryGuid) {
        return createSession().getCategoryDao().load(categoryGuid);
    }

    public static Consultant loadConsultant(long cantactGuid) {
        return createSession().getConsultantDao().load(cantactGuid);
    }

    public static List<Category> loadParentCategories() {
        return loadParentCategories(null);
    }

    /**
     * Lists categories whose Type equals 1, ordered by name; a non-empty search also requires the
     * name to contain it. The no-argument overload passes null as search.
     */
    public static List<Category> loadParentCategories(String search) {
        CategoryDao categoryDao = createSession().getCategoryDao();
        QueryBuilder<Category> query = categoryDao.queryBuilder();
        WhereCondition condition = null;
        if(StringUtils.isEmpty(search)) {
            condition = CategoryDao.Properties.Type.eq(1);
        } else {
            condition = query.and(CategoryDao.Properties.Type.eq(1), CategoryDao.Properties.Name.like("%" + search + "%"));
        }
        query.where(condition);
        query.orderAsc(CategoryDao.Properties.Name);
        List<Category> list = query.list();
        return list;
    }

    /**
     * Returns every consultant; there is no orderBy, so the rows come in whatever order SQLite
     * yields.
     */
    public static List<Consultant> loadConsultants() {
        ConsultantDao consultantDao = createSession().getConsultantDao();
        QueryBuilder<Consultant> query = consultantDao.queryBuilder();
        List<Consultant> list = query.list();
        return list;
    }
}
