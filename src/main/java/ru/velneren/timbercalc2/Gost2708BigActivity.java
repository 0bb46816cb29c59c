package ru.velneren.timbercalc2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Log volume calculator: the user picks a length and a diameter, enters a count and a price, and
 * each added row multiplies the count by a volume read from a raw table.
 */
public class Gost2708BigActivity extends AppCompatActivity implements
        OnItemSelectedListener{

    private static final int CM_DELETE_ID = 1;
    //чтение из файла
    int sizeLine, sizeStolbcov;
    /**
     * Filled from array_gostd; the first index is the diameter index and the second the length
     * index, so the file needs at least as many lines as diametrGost entries and as many numbers
     * per line as dlinaGost entries.
     */
    double[][] matrixGost;
    //таблица объемов в res/raw
    int rawTable = R.raw.array_gostd;
    int diametrIndex = 0;
    int lengthIndex = 0;
    //для массива данных
    ArrayList<GostBrevno> data = new ArrayList<GostBrevno>();
    //для спинеров
    String[] diametrGost = {"8",  "9", "10", "11", "12", "13", "14", "16",
            "18", "20", "22", "24", "26", "28", "30", "32", "34", "36", "38"};
    /**
     * Decimal commas are part of the labels; these strings go into the rows for display only and
     * are never parsed as numbers.
     */
    String[] dlinaGost = {"10", "10,5", "11", "11,5", "12", "12,5", "13",
            "13,5"};
    //для адаптера
    BrevnoAdapter adapter;
    //для вызова узнать информацию
    TextView kubi, stoimostTv;
    double kub, stoimostAll;
    EditText Kolvo, Cost;
    Spinner spinnerL, spinnerD;
    private ListView listView;

    //загрузка
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gost2708);

        //для массива данных
        adapter = new BrevnoAdapter(this, R.layout.list_item_gost, data);
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        //регистрируем Context Menu
        registerForContextMenu(listView);
        //для вызова узнать информацию
        kubi = findViewById(R.id.textViewKubi);
        stoimostTv = findViewById(R.id.textViewStoimost);
        //чтение массива из файла
        try {
            // A read failure is ignored, so matrixGost may stay unsized and the first add would
            // then fail.
            readFile(getBaseContext());
        }catch(IOException e){

        }
        Kolvo = findViewById(R.id.editTextKolvo);
        Cost = findViewById(R.id.editTextCost);

        spinnerL = findViewById(R.id.spinnerL);
        spinnerD = findViewById(R.id.spinnerD);
        //адаптер для спинера
        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, dlinaGost);
        // Определяем разметку для использования при выборе элемента
        adapterSpinner.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        // Применяем адаптер к элементу spinner
        spinnerL.setAdapter(adapterSpinner);
        // выбираем первый элемент
        spinnerL.setSelection(0);

        // слушатель выбора элемента
        spinnerL.setOnItemSelectedListener(this);

        //адаптер для спинера
        ArrayAdapter<String> adapterSpinner2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, diametrGost);
        // Определяем разметку для использования при выборе элемента
        adapterSpinner2.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        // Применяем адаптер к элементу spinner
        spinnerD.setAdapter(adapterSpinner2);
        // выбираем первый элемент
        spinnerD.setSelection(0);

        // слушатель выбора элемента
        spinnerD.setOnItemSelectedListener(this);

    }//end onCreate

    //спинер
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        // Both spinners share this listener, so the view id decides which index is updated.
        if (parent.getId() == R.id.spinnerD) {
            diametrIndex = position;
        }
        if (parent.getId() == R.id.spinnerL) {
            lengthIndex = position;
        }
    }
    //спинер
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    
    }
    //чтение из файла
    public void readFile(Context c) throws IOException {
        //колличество столбцов и строк в файле, создание массива
        countMatrix(getBaseContext());
        //начало чтения из файла
        InputStream inF = getResources().openRawResource(rawTable);
        //поток для чтения
        BufferedReader bf = new BufferedReader(new InputStreamReader(inF));
        // The whole file is read and then split again by line; empty trailing lines vanish because
        // split drops trailing empty strings.
        try {
            //строка
            String line;
            //вспомогательная строка
            String s = "";
            //массив для остновной строки
            String[] arrayString;
            //чтение основной строки
            while ((line = bf.readLine()) != null) {
                s += line + "\n";
            }
            //разбиваем строку на массив
            arrayString = s.split("\n");
            //заполнение массива
            for(int i=0; i< sizeLine; i++) {
                //массив элементов строки
                String[] array = arrayString[i].split(" ");
                // Only the first sizeStolbcov numbers of each line are used, and they must be
                // separated by single spaces.
                for(int j = 0; j <sizeStolbcov; j++)
                {
                    //откладываем пдходящий для массива формат
                    matrixGost[i][j] = Double.parseDouble(array[j]);

                }

            }

            bf.close();
            //обрабатываем ошибку чтения
        } catch (IOException e) {
        }
    }

    //создание массива используя наши строки и кол-во столбцов
    public void countMatrix(Context c) throws IOException {
        //начало чтения из файла
        InputStream inF = getResources().openRawResource(rawTable);
        //поток для чтения
        BufferedReader bf = new BufferedReader(new InputStreamReader(inF));
        try {
            //строка
            String line;
            //вспомогательная строка
            String s = "";
            //массив для остновной строки
            String[] arrayString;
            //чтение основной строки
            while ((line = bf.readLine()) != null) {
                s += line + "\n";
            }
            //разбиваем строку на массив
            arrayString = s.split("\n");
            //обьявление размера массива
            sizeLine = arrayString.length;

            // sizeStolbcov ends up as the column count of the last line, so all lines must have
            // the same number of entries.
            for(int i=0; i< sizeLine; i++) {
                //массив элементов строки
                String[] array = arrayString[i].split(" ");
                //определение кол-ва столбцов
                sizeStolbcov = array.length;

            }

            bf.close();
            //обрабатываем ошибку чтения
        } catch (IOException e) {
        }
        // Builds a rectangular sizeLine by sizeStolbcov array of zeros, which readFile then fills.
        matrixGost = new double[sizeLine][sizeStolbcov];
    }
    //добавление строки с информацией
    public void onClickAdd(View view) {
        // With either field empty or not a number, no row is added, but the totals are still
        // recalculated.
        if(!TextUtils.isEmpty(Kolvo.getText().toString())&&
                !TextUtils.isEmpty(Cost.getText().toString())) {
            double kolvoIzEdit, costIzEdit;
            try {
                //берем количество
                kolvoIzEdit = Double.parseDouble(Kolvo.getText().toString());
                //берем значение цены
                costIzEdit = Double.parseDouble(Cost.getText().toString());
            } catch (NumberFormatException e) {
                kubAndStoimost();
                return;
            }
            //считаем умножение используя выбранный массив
            double obemData = kolvoIzEdit * matrixGost[diametrIndex][lengthIndex];
            //формат чисел
            DecimalFormat df = new DecimalFormat("#.###");
            // Volume is rounded to three decimals and money to two; the cost is computed from the
            // rounded volume so it matches the volume shown. For example, 3 logs at 0.0523 give
            // 0.157, and at price 1000 the cost is 157.
            DecimalFormat df2 = new DecimalFormat("#.##");
            // DecimalFormat uses the device locale, which may output a decimal comma; the replace
            // on the next line turns it back into a dot for parseDouble.
            String obemKub = df.format(obemData);
            //перевод дли прмножения стоимости
            double costPerevod = Double.parseDouble(obemKub.replace(",", "."));
            //стоимость по введенной цене
            String costTransaction = df2.format(costPerevod * costIzEdit);

            //заносим выбранную строку с данными
            GostBrevno gostbrevno = new GostBrevno(dlinaGost[lengthIndex], diametrGost[diametrIndex],
                    Kolvo.getText().toString(), obemKub, costTransaction);
            // The stored row keeps the formatted strings, so later totals are built from the
            // rounded values.
            data.add(gostbrevno);
            //применяем адаптер
            adapter.notifyDataSetChanged();
            //переход на нижнюю строку
            listView.setSelection(listView.getAdapter().getCount()-1);
        }//end if
//запускаем метод узнать обьем
        kubAndStoimost();
    }
    //создаем меню контекста для нажатия по записи
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Only one item is added; its id is checked in onContextItemSelected.
        menu.add(0, CM_DELETE_ID, 0, "Удалить запись");
    }

    //обработка выбора меню для удаления строки
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == CM_DELETE_ID) {
            // получаем из пункта контекстного меню данные по пункту списка
            AdapterContextMenuInfo acmi = (AdapterContextMenuInfo) item.
                    getMenuInfo();
            //удаление из data по нашему номеру выделенной строки
            data.remove(acmi.position);
            //обновление адаптера
            adapter.notifyDataSetChanged();
            //переход на нижнюю строку
            listView.setSelection(listView.getAdapter().getCount()-1);
            //запускаем метод узнать кубы и стоимость.
            kubAndStoimost();
            // Returning true marks the deletion as handled; other items go to the superclass.
            return true;
        }
        return super.onContextItemSelected(item);
    }

    //метод узнать кубы и стоимость.
    public void kubAndStoimost() {
        // Totals are rebuilt from scratch after every add or delete, so an empty list shows zero.
        kub = 0;
        stoimostAll = 0;
        for (int i = 0; i<data.size(); i++)
        {   //плучаем общий обьем
            // Stored strings may use a locale decimal comma, so it is changed back to a dot before
            // parsing.
            kub = kub + Double.parseDouble(data.get(i)
                    .getObem().replace(",","."));
            //получаем общую стоимость
            stoimostAll = stoimostAll + Double.parseDouble(data.get(i)
                    .getStoimost().replace(",","."));
        }//end for
        DecimalFormat df = new DecimalFormat("#.###");
        DecimalFormat df2 = new DecimalFormat("#.##");
        String kubYes = df.format(kub);
        String stoimostYes = df2.format(stoimostAll);

        kubi.setText(getString(R.string.total_voluem) + " = "
                + kubYes);
        stoimostTv.setText(getString(R.string.total_cost) + " = " + stoimostYes);
    }//end method




}
