/*
 * Stand-in for the shop's catalogue behind its mobile API (the main page content and the product
 * recommendations): categories and products held in memory (a test may add its own), from which it
 * answers the home page rows (with the video rows a test adds) and the recommendation list. Used only to run the app here.
 */
package shopapi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Catalogue implements ShopApiServer.Part {

    private final ShopApiServer server;

    Catalogue(ShopApiServer server) {
        this.server = server;
    }

    @Override
    public Object answer(ShopApiServer.Request request) {
        if (!request.base().equals(ShopApiServer.MAIN)) return null;
        switch (request.route()) {
            case "mbcontent/getmainpagev2":
                return ShopApiServer.envelope(true, "", homeRows(server.imageBase()));
            case "api/mbproduct/getuserrecomendedproducts":
                return ShopApiServer.envelope(true, "", recommendations(server.imageBase()));
            case "api/mbproduct/recommendations": {
                Product p = server.productDetails().product(request.query().get("productId"));
                return p == null ? ShopApiServer.envelope(false, "Ürün bulunamadı.", null) : ShopApiServer.envelope(true, "", productRecommendations(p));
            }
            default:
                return null;
        }
    }

    public record Category(int id, String code, String name, int colour) {}

    /** salePrice is null when the product is not reduced. */
    public record Product(int id, String code, String brand, String name, String categoryCode, String colourName,
                   int colour, double price, Double salePrice) {

        double actualPrice() {
            return salePrice != null ? salePrice : price;
        }

        int discountRate() {
            return salePrice == null ? 0 : (int) Math.round((price - salePrice) * 100 / price);
        }
    }

    /** A video row of the main page: its film's address, its size, and the product it shows (its image the poster). */
    public record Video(String title, String videoUrl, int width, int height, int productId) {}

    /** The video rows a test puts on the main page, after the category banners. */
    public final List<Video> videos = new ArrayList<>();

    private static final Locale PRICE_LOCALE = new Locale("tr", "TR");

    public final List<Category> categories = new ArrayList<>(List.of(
            new Category(1001, "women", "Women", 0xFFB5838D),
            new Category(1002, "men", "Men", 0xFF6D8A96),
            new Category(1003, "home", "Home & Living", 0xFFC9B79C)));

    public final List<Product> products = new ArrayList<>(List.of(
            new Product(501, "W-COAT-01", "Atelier North", "Wool Blend Coat", "women", "Camel", 0xFFC19A6B, 8990.0, 6290.0),
            new Product(502, "W-KNIT-02", "Linen & Loom", "Cashmere Knit Sweater", "women", "Ecru", 0xFFEDE6D6, 4590.0, null),
            new Product(503, "W-BAG-03", "Maison Arda", "Leather Shoulder Bag", "women", "Black", 0xFF222222, 12450.0, 9960.0),
            new Product(504, "M-SHIRT-04", "Atelier North", "Oxford Shirt", "men", "Light Blue", 0xFFA7C7E7, 2290.0, null),
            new Product(505, "M-BLAZ-05", "Harbour Tailors", "Unstructured Blazer", "men", "Navy", 0xFF1F2F4F, 9750.0, 7800.0),
            new Product(506, "M-SHOE-06", "Stride & Co", "Suede Loafers", "men", "Brown", 0xFF7B4B2A, 5690.0, null),
            new Product(507, "H-VASE-07", "Casa Mira", "Stoneware Vase", "home", "Sand", 0xFFD8C3A5, 1390.0, 990.0),
            new Product(508, "H-THROW-08", "Linen & Loom", "Wool Throw", "home", "Grey", 0xFF9E9E9E, 2890.0, null)));

    static String priceText(double price) {
        return String.format(PRICE_LOCALE, "%,.2f TL", price);
    }

    /**
     * The rows of the main page (the shapes of HomePageResponseModel): a banner for each category that
     * has products, then a sale banner while any product is reduced. Images are served by ShopApiServer.
     */
    List<Map<String, Object>> homeRows(String imageBase) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Category category : categories) {
            List<Product> inCategory = products.stream().filter(p -> p.categoryCode().equals(category.code())).toList();
            if (inCategory.isEmpty()) continue;
            double from = inCategory.stream().mapToDouble(Product::actualPrice).min().orElse(0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ObjectType", "Banner");
            row.put("Type", "Image");
            row.put("Title", category.name());
            row.put("SubTitle", inCategory.size() + " pieces, from " + priceText(from));
            row.put("LinkTitle", "Shop " + category.name());
            row.put("ImageUrl", imageBase + category.code() + ".png");
            row.put("HasCategory", true);
            row.put("CategoryID", String.valueOf(category.id()));
            row.put("IsProductDetail", false);
            row.put("AltText", category.name());
            rows.add(row);
        }
        for (Video v : videos) {
            Product p = products.stream().filter(x -> x.id() == v.productId()).findFirst().orElseThrow();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ObjectType", "Video");
            row.put("Type", "Video");
            row.put("Title", v.title());
            row.put("SubTitle", p.brand() + " " + p.name() + ", " + priceText(p.actualPrice()));
            row.put("LinkTitle", "Shop the look");
            row.put("VideoUrl", v.videoUrl());
            row.put("Width", v.width());
            row.put("Height", v.height());
            row.put("IsSilentVideo", true);
            row.put("PosterUrl", imageBase + p.code() + ".png");
            row.put("IsProductDetail", true);
            row.put("ProductId", String.valueOf(p.id()));
            row.put("AltText", v.title());
            rows.add(row);
        }
        int bestDiscount = products.stream().mapToInt(Product::discountRate).max().orElse(0);
        if (bestDiscount > 0) {
            Product top = products.stream().max(Comparator.comparingInt(Product::discountRate)).get();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ObjectType", "Banner");
            row.put("Type", "Image");
            row.put("Title", "Sale");
            row.put("SubTitle", "Up to " + bestDiscount + "% off");
            row.put("LinkTitle", top.brand() + " " + top.name());
            row.put("ImageUrl", imageBase + top.code() + ".png");
            row.put("IsProductDetail", true);
            row.put("ProductId", String.valueOf(top.id()));
            row.put("AltText", "Sale");
            rows.add(row);
        }
        // A slider of the two dearest products at full price, each opening its product.
        List<Product> newSeason = products.stream().filter(p -> p.salePrice() == null)
                .sorted(Comparator.comparingDouble(Product::price).reversed()).limit(2).toList();
        if (newSeason.size() == 2) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Product p : newSeason) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("Title", p.brand() + " " + p.name());
                item.put("ImageUrl", imageBase + p.code() + ".png");
                item.put("IsProductDetail", true);
                item.put("ProductId", String.valueOf(p.id()));
                item.put("AltText", p.brand() + " " + p.name() + ", " + priceText(p.price()));
                items.add(item);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ObjectType", "Slider");
            row.put("Type", "Slider");
            row.put("Title", "New season");
            row.put("ItemList", items);
            rows.add(row);
        }
        return rows;
    }

    /** The recommendations (the shape of BigDataRecommendationProductResponseModel): reduced products first. */
    Map<String, Object> recommendations(String imageBase) {
        List<Map<String, Object>> data = new ArrayList<>();
        products.stream()
                .sorted(Comparator.comparingInt(Product::discountRate).reversed().thenComparingDouble(Product::actualPrice))
                .forEach(p -> {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("ProductId", p.id());
                    item.put("ExternalSystemCode", p.code());
                    item.put("DisplayName", p.name());
                    item.put("BrandName", p.brand());
                    item.put("ImageUrl", imageBase + p.code() + ".png");
                    item.put("Color", p.colourName());
                    item.put("Price", p.actualPrice());
                    item.put("ActualPriceToShowOnScreen", p.actualPrice());
                    item.put("ActualPriceToShowOnScreenText", priceText(p.actualPrice()));
                    item.put("IsStrikeThroughPriceExists", p.salePrice() != null);
                    item.put("StrikeThroughPriceToShowOnScreen", p.price());
                    item.put("StrikeThroughPriceToShowOnScreenText", priceText(p.price()));
                    item.put("SecondPrice", 0.0);
                    if (p.salePrice() != null) {
                        item.put("DiscountRate", p.discountRate());
                        item.put("NewDiscountRate", (double) p.discountRate());
                        item.put("NewDiscountRateText", "%" + p.discountRate());
                    }
                    item.put("IsOutOfStock", false);
                    // Its sizes, as the size screen its basket icon opens lists them.
                    item.put("SizeList", server.productDetails().sizesFor(p).stream()
                            .map(v -> Map.<String, Object>of("SizeName", v.size(), "InStock", v.stock() > 0, "VariantId", v.id())).toList());
                    data.add(item);
                });
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("WidgetName", "Recommended for you");
        result.put("Data", data);
        return result;
    }

    /**
     * A product detail's recommendations (WideEyesWidgetResponseModel2): the other products of its category
     * (SimiliarProducts) and of its brand (CombineProducts), its own other colours left out.
     */
    Map<String, Object> productRecommendations(Product p) {
        List<Product> others = products.stream().filter(o -> !(o.brand().equals(p.brand()) && o.name().equals(p.name()))).toList();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("SimiliarProducts", others.stream().filter(o -> o.categoryCode().equals(p.categoryCode())).map(this::recommendationCard).toList());
        result.put("CombineProducts", others.stream().filter(o -> o.brand().equals(p.brand())).map(this::recommendationCard).toList());
        return result;
    }

    /** A recommended product's card (WideEyesProductDetail2). */
    private Map<String, Object> recommendationCard(Product o) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ProductId", o.id());
        item.put("DisplayName", o.name());
        item.put("BrandName", o.brand());
        item.put("Image", server.imageBase() + o.code() + ".png");
        item.put("ActualPrice", o.actualPrice());
        item.put("ActualPriceText", priceText(o.actualPrice()));
        item.put("OrginalPrice", o.price());
        item.put("OrginalPriceText", priceText(o.price()));
        item.put("SecondPrice", 0.0);
        item.put("HasDiscount", o.salePrice() != null);
        if (o.salePrice() != null) {
            item.put("DiscountRate", o.discountRate());
            item.put("NewDiscountRate", (double) o.discountRate());
            item.put("NewDiscountRateText", "%" + o.discountRate());
            item.put("ShowDefaultDiscountRate", true);
        }
        return item;
    }

    /** The colour of the image named by a category or product code, or null for an unknown name. */
    Integer imageColour(String code) {
        for (Category c : categories) if (c.code().equalsIgnoreCase(code)) return c.colour();
        for (Product p : products) if (p.code().equalsIgnoreCase(code)) return p.colour();
        return null;
    }

    /** The category with this code, or null. */
    Category category(String code) {
        for (Category c : categories) if (c.code().equalsIgnoreCase(code)) return c;
        return null;
    }

    /** The category with this id (or code), or null. */
    Category categoryById(String id) {
        for (Category c : categories) if (String.valueOf(c.id()).equals(id) || c.code().equalsIgnoreCase(id)) return c;
        return null;
    }
}
