package app.zalletix.zpage.invoice;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.InvoiceSubmitDialog;
import app.zalletix.zpage.order.adapter.OrderListAdapter;

/**
 * The invoice centre: an invoice asked for a finished order moves the order from the
 * orders to invoice to my invoice records.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    @Test
    public void anInvoiceAskedForAFinishedOrderIsListedInMyRecords() {
        // The returning customer holds a balance and a pay password to pay the order with.
        LoopbackShop.returningCustomer();
        String orderNo = finishedOrder();

        InvoiceActivity centre = open();
        RecyclerView toInvoice = list(centre, 0);
        int row = awaitRow(toInvoice, orderNo);
        toInvoice.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_invoice_action).performClick();

        BuildInvoiceActivity form = Robolectric.buildActivity(BuildInvoiceActivity.class,
                LoopbackShop.nextStarted(centre, BuildInvoiceActivity.class)).setup().get();
        form.findViewById(R.id.radioCompany).performClick();
        ((EditText) form.findViewById(R.id.edHead)).setText("沪上鲜果贸易有限公司");
        ((EditText) form.findViewById(R.id.edDiscern)).setText("91310000MA1FL2B3X9");
        ((EditText) form.findViewById(R.id.edMail)).setText("caiwu@example.com");
        ((EditText) form.findViewById(R.id.edPhone)).setText(LoopbackShop.PHONE);
        // A bank name typed and cleared again is not kept for the next invoice's form.
        LoopbackShop.tap(form.getWindow().getDecorView(), "展开非必填项");
        ((EditText) form.findViewById(R.id.edBack)).setText("招商银行上海分行");
        ((EditText) form.findViewById(R.id.edBack)).setText("");
        form.findViewById(R.id.tvSave).performClick();
        LoopbackShop.await("the confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof InvoiceSubmitDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // A refused request opens the result screen too, so the result is read from the lists.
        LoopbackShop.nextStarted(form, InvoiceSuccessActivity.class);
        BuildInvoiceActivity next = Robolectric.buildActivity(BuildInvoiceActivity.class).setup().get();
        assertEquals("", ((EditText) next.findViewById(R.id.edBack)).getText().toString());

        InvoiceActivity again = open();
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView records = list(again, 1);
        int record = awaitRow(records, orderNo);
        LoopbackShop.await("the record's action", () -> records.findViewHolderForAdapterPosition(record) != null);
        View action = records.findViewHolderForAdapterPosition(record).itemView.findViewById(R.id.tv_invoice_action);
        assertEquals("查看发票", ((TextView) action).getText().toString());
    }

    /**
     * The invoice centre's lists reload on the app's event 7, which other screens post (a bound
     * pet card); a centre left open would reload under later tests, so each is closed after.
     */
    @After
    public void closeTheCentres() {
        for (ActivityController<InvoiceActivity> centre : opened) {
            centre.pause().stop().destroy();
        }
    }

    private final List<ActivityController<InvoiceActivity>> opened = new ArrayList<>();

    private InvoiceActivity open() {
        opened.add(Robolectric.buildActivity(InvoiceActivity.class).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** The list of the invoice centre's tab (0 orders to invoice, 1 invoice records). */
    private static RecyclerView list(InvoiceActivity centre, int type) {
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InvoiceFragment && fragment.getArguments().getInt(InvoiceFragment.TYPE) == type
                    && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no invoice tab " + type);
    }

    private static List<String> orderNos(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        for (OrderBeanRequest.ListBean order : ((OrderListAdapter) list.getAdapter()).getData()) {
            numbers.add(order.getOrderNo());
        }
        return numbers;
    }

    /** Waits until the list shows the order's row and answers its position. */
    private static int awaitRow(RecyclerView list, String orderNo) {
        LoopbackShop.await("order " + orderNo + " in the list", () -> {
            int at = orderNos(list).indexOf(orderNo);
            return at >= 0 && list.findViewHolderForAdapterPosition(at) != null;
        });
        return orderNos(list).indexOf(orderNo);
    }

    /**
     * An order that is finished (as the earlier screens leave it): one apple picked up at the
     * first store, paid with the balance and its pay password, received.
     */
    public static String finishedOrder() {
        return finished(LoopbackShop.placePickUpOrder(11, 100101, 1));
    }

    /** That order paid with the balance and received: its number. */
    public static String finished(ConfirmSuccessBean made) {
        LoopbackShop.payByBalance(made);
        LoopbackShop.fetch("the receipt", NetFactory.SERVICE_API.receiptGoods(made.getOrderNo()));
        return made.getOrderNo();
    }
}
